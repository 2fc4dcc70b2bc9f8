/*
 * Builds the home screen in code as five rows. Each row has a button that opens
 * ExamineListActivity with a type and action code, and a right-aligned progress text kept in
 * progressTexts under that type. The texts for types 4 and 5 start from values fetched through
 * w.a() under PrefKeys keys. refreshListener is handed to f_2 under EVENTBUS_REFRESH_HOME_UI in
 * onCreate and removed in onDestroy, and it overwrites the text whose type matches an incoming
 * EventMsg. The privacy dialog is built and shown only when both calls in its condition return
 * false.
 */
package com.bratebex.jiakao.combine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratebex.jiakao.combine.base.BaseActivity;
import com.bratebex.jiakao.combine.datemodel.EventMsg;

import e.b.a.c.f_2;
import e.b.a.c.h_2;
import e.b.a.c.q;
import e.b.a.c.w;

import app.common.PrefKeys;
import app.common.ResultCallback;
import app.exam.ui.PrivacyDialog;

/**
 * Home screen: one entry per practice mode with its progress, and the privacy prompt until the
 * user agrees or asks not to be shown it again.
 */
public class MainActivity extends BaseActivity {

    /**
     * Key under which refreshListener is registered and unregistered; both calls must use the same
     * string.
     */
    public static final String EVENTBUS_REFRESH_HOME_UI = "EVENTBUS_REFRESH_HOME_UI";

    /**
     * Keyed by the type code passed to addEntry, so each entry has one text; a later addEntry with
     * the same type would replace the earlier view here.
     */
    public final SparseArray<TextView> progressTexts = new SparseArray<>();
    /**
     * Stays null when the prompt wasn't built; the tests read it to reach the dialog.
     */
    public PrivacyDialog privacyDialog;

    /**
     * Casts its argument to EventMsg without checking; a message whose type has no text view is
     * ignored.
     */
    private final f_2.Listener refreshListener = arg -> {
        EventMsg msg = (EventMsg) arg;
        TextView progressText = progressTexts.get(msg.type);
        if (progressText != null) {
            progressText.setText(msg.text);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout entries = new LinearLayout(this);
        entries.setOrientation(LinearLayout.VERTICAL);
        entries.setPadding(h_2.a(16), h_2.a(16), h_2.a(16), h_2.a(16));
        addEntry(entries, "顺序练习", 4, 0);
        addEntry(entries, "随机练习", 5, 0);
        addEntry(entries, "模拟考试", 8, 8);
        addEntry(entries, "错题本", 9, 0);
        addEntry(entries, "我的收藏", 10, 0);
        setContentView(entries);
        // These lookups need the addEntry calls above to have run, since before them get returns
        // null and setText would throw.
        progressTexts.get(4).setText(w.a().a(PrefKeys.sequentialTextKey(), ""));
        progressTexts.get(5).setText(w.a().a(PrefKeys.textKey(), ""));
        f_2.register(EVENTBUS_REFRESH_HOME_UI, refreshListener);

        if (!e.b.a.c.a.a() && !w.a().a("TIPPRIVACYDIALOG", false)) {
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.callback = new ResultCallback<Object>() {
                @Override
                public void onResult(Object result) {
                    q.a("privacy", new Object[]{"prompt turned off"});
                }

                @Override
                public void onAgree(Object result) {
                    q.a("privacy", new Object[]{"agreed"});
                }
            };
            privacyDialog.show();
        }
    }

    private void addEntry(LinearLayout entries, String title, int type, int action) {
        Button button = new Button(this);
        button.setText(title);
        // The lambda captures this row's type and action, so each button opens the list with its
        // own pair; for example, the exam row sends type 8 and action 8.
        button.setOnClickListener(v -> startActivity(new Intent(this, ExamineListActivity.class)
                .putExtra(ExamineListActivity.EXTRA_TYPE, type)
                .putExtra(ExamineListActivity.EXTRA_ACTION, action)));
        TextView progressText = new TextView(this);
        progressText.setGravity(Gravity.END);
        progressTexts.put(type, progressText);

        LinearLayout entry = new LinearLayout(this);
        entry.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 lets the button take whatever width the fixed progress column
        // leaves.
        entry.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        entry.addView(progressText, new LinearLayout.LayoutParams(h_2.a(96), LinearLayout.LayoutParams.WRAP_CONTENT));
        entries.addView(entry);
    }

    @Override
    protected void onDestroy() {
        // Removing the listener here keeps the one registered in onCreate from holding on to this
        // destroyed screen's text views.
        f_2.unregister(EVENTBUS_REFRESH_HOME_UI, refreshListener);
        super.onDestroy();
    }
}
