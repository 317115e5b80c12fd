/*
 * Shows one of three tab fragments at a time. All three are created and added hidden to one
 * container on create; then showTab hides the current one, shows the chosen one in a single
 * synchronous transaction and marks the matching button selected. The index current is -1 until
 * the first switch. The launch intent, later intents and button clicks all change it, and all of
 * them go through showTab. On create it also connects the chat client with a stored token when it
 * is not already connected.
 */
package com.rennevio.parent.ui_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vellevia.cg.app.lib.activity.ActivityCollector;
import com.rennevio.parent.R;
import com.rennevio.parent.home.fragment.FirstFragment;
import com.rennevio.parent.mine.fragment.ThirdFragment;
import com.rennevio.parent.util.SpUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;

/**
 * The main screen: the home, messages and mine tabs. The int extra "position" picks the tab.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Indexed alike with tabButtons: 0 home, 1 conversation list, 2 mine.
     */
    private final Fragment[] tabs = new Fragment[3];
    private TextView[] tabButtons;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ActivityCollector.addActivity(this);
        tabButtons = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_message),
                findViewById(R.id.tab_mine)};
        for (TextView button : tabButtons) {
            button.setOnClickListener(this);
        }
        ConversationListFragment conversationList = new ConversationListFragment();
        conversationList.setUri(Uri.parse("rong://" + getPackageName()).buildUpon().appendPath("conversationlist")
                .appendQueryParameter("private", "false").appendQueryParameter("group", "false")
                .appendQueryParameter("system", "false").build());
        tabs[0] = new FirstFragment();
        tabs[1] = conversationList;
        tabs[2] = ThirdFragment.newInstance();
        // Each tab is added once and then only shown or hidden, so its view is never made twice.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            transaction.add(R.id.fl_content, tab).hide(tab);
        }
        // commitNow finishes the adds before showTab runs its own transaction on the same
        // fragments.
        transaction.commitNow();
        // A missing extra opens tab 0.
        showTab(getIntent().getIntExtra("position", 0));
        // A start with a stored login skips LoginActivity, which is the only other place that connects.
        String token = SpUtil.getString(getApplicationContext(), "DEMO_TOKEN", "");
        if (!TextUtils.isEmpty(token) && RongIMClient.getInstance().getCurrentConnectionStatus()
                != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongIM.connect(token, null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one.
        setIntent(intent);
        // With no extra the default is current, which showTab ignores, so the shown tab stays.
        showTab(intent.getIntExtra("position", current));
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the three buttons.
        for (int i = 0; i < tabButtons.length; i++) {
            if (tabButtons[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int position) {
        // Returns without any transaction for the tab already shown or for an index outside 0..2,
        // e.g. 3 or -1.
        if (position == current || position < 0 || position >= tabs.length) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // current is -1 only before the first switch, when no tab is visible yet.
        if (current >= 0) {
            transaction.hide(tabs[current]);
            tabButtons[current].setSelected(false);
        }
        transaction.show(tabs[position]).commitNow();
        tabButtons[position].setSelected(true);
        current = position;
    }

    @Override
    protected void onDestroy() {
        // Balances the addActivity in onCreate.
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
