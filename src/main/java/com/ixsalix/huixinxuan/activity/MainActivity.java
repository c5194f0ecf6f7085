/*
 * Builds the bottom tab bar and its fragments in onCreate. Three fragments are made, sorted by the
 * index their tab data gives, and each gets a RadioButton whose id is its position in the sorted
 * list. That shared position links a checked button to the fragment shown: the checked-change
 * listener shows the fragment at checkedId and hides the rest. The consent dialog comes last and
 * records agreement in preferences, so later starts skip it.
 */
package com.ixsalix.huixinxuan.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.base.BaseActivity;
import com.ixsalix.huixinxuan.base.BaseFragment;
import com.ixsalix.huixinxuan.bean.FragmentDataBean;
import com.ixsalix.huixinxuan.fragment.MineFragment;
import com.ixsalix.huixinxuan.fragment.RightsFragment;
import com.ixsalix.huixinxuan.home.bean.MaxCategory;
import com.ixsalix.huixinxuan.home.fragment.HomeRecItemFragment;
import com.ixsalix.huixinxuan.utils.Constant;
import com.ixsalix.huixinxuan.widget.PolicyDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Hosts the tabs, ordered by each fragment's FragmentDataBean index. All tabs are added at start
 * and switched by show and hide, so onHiddenChanged runs. Asks for consent on the first start.
 */
public class MainActivity extends BaseActivity {
    /**
     * Sorted by tab index once in onCreate; a position in this list is also the id of its tab
     * button.
     */
    private final List<BaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs, the consent dialog and the pop-ups are all made again below, so no fragment
        // is restored from a saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_main);

        fragmentList.add(HomeRecItemFragment.init(new MaxCategory("rec", 1)));
        fragmentList.add(new RightsFragment());
        fragmentList.add(new MineFragment());
        // List.sort is stable, so tabs with equal indexes keep the order they were added in.
        fragmentList.sort(Comparator.comparingInt(fragment -> getTabData(fragment).getIndex()));

        RadioGroup rg_tab = findViewById(R.id.rg_tab);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            FragmentDataBean bean = getTabData(fragmentList.get(i));
            RadioButton tab = new RadioButton(this);
            // Ids 0..n-1 match list positions, which the checked-change listener relies on; for
            // example, checking id 2 shows fragmentList.get(2) and hides the other two.
            tab.setId(i);
            // Removing the radio circle leaves only the text and the icon above it.
            tab.setButtonDrawable(null);
            tab.setGravity(Gravity.CENTER);
            tab.setText(bean.getTitle());
            tab.setCompoundDrawablesWithIntrinsicBounds(0, bean.getIconRes(), 0, 0);
            // Width 0 with weight 1 splits the bar evenly, one third each for three tabs.
            rg_tab.addView(tab, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
            transaction.add(R.id.fl_content, fragmentList.get(i), bean.getTag());
            // Only the first tab starts visible; the others are added hidden, so a later switch
            // only shows and hides and never re-adds.
            if (i > 0) {
                transaction.hide(fragmentList.get(i));
            }
        }
        transaction.commit();
        // Checked before the listener is set, so this first check runs no transaction; the first
        // tab is already the visible one.
        rg_tab.check(0);
        rg_tab.setOnCheckedChangeListener((group, checkedId) -> {
            FragmentTransaction change = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragmentList.size(); i++) {
                if (i == checkedId) {
                    change.show(fragmentList.get(i));
                } else {
                    change.hide(fragmentList.get(i));
                }
            }
            change.commit();
        });

        showPolicyDialog();
    }

    private FragmentDataBean getTabData(BaseFragment fragment) {
        FragmentDataBean bean = getFragmentDataBean(fragment);
        // The home fragment has no tab data of its own.
        return bean != null ? bean : new FragmentDataBean(0, "home", "首页", R.drawable.home_selector);
    }

    private void showPolicyDialog() {
        SharedPreferences preferences = getSharedPreferences("mmkv", MODE_PRIVATE);
        // Once the user agrees, the flag stays true and the dialog is not built again.
        if (preferences.getBoolean(Constant.MMKV_IS_SHOWED_AGREE_POLICY, false)) {
            return;
        }
        new PolicyDialog(new PolicyDialog.OnPolicyDialogClickListener() {
            @Override
            public void onExitClick() {
                // Exiting without agreeing closes the activity and leaves the flag unset, so the
                // dialog comes back on the next start.
                finish();
            }

            @Override
            public void onAgreeClick() {
                preferences.edit().putBoolean(Constant.MMKV_IS_SHOWED_AGREE_POLICY, true).apply();
            }
        }).show(getSupportFragmentManager(), "policy");
    }
}
