/*
 * Shows a modal privacy-consent dialog with two clickable red document titles in its body text,
 * plus exit and agree buttons. Each title opens BrowserActivity on its page from Constant. Each
 * button dismisses the dialog and then reports to the listener passed to the constructor. onCreate
 * sets the style, onCreateView builds the content, and onResume sizes the window once it exists.
 */
package com.ixsalix.huixinxuan.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.activity.BrowserActivity;
import com.ixsalix.huixinxuan.base.BaseActivity;
import com.ixsalix.huixinxuan.utils.Constant;
import com.ixsalix.huixinxuan.utils.DensityUtil;

import java.util.Objects;

public class PolicyDialog extends DialogFragment {

    @BindView(R.id.tv_second_title)
    TextView tvSecondTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public interface OnPolicyDialogClickListener{
        void onExitClick();
        void onAgreeClick();
    }

    /**
     * When null, the exit and agree buttons do nothing and the dialog stays open.
     */
    private OnPolicyDialogClickListener listener;

    public PolicyDialog(OnPolicyDialogClickListener listener) {
        super();
        this.listener = listener;
    }
    @Override
    public void onResume() {
        super.onResume();

        // Fixes the width at 270dp converted to pixels and wraps the height. requireNonNull throws
        // if the fragment has no dialog.
        if (getActivity() != null && Objects.requireNonNull(getDialog()).getWindow() != null) {
            Objects.requireNonNull(getDialog().getWindow()).setLayout(DensityUtil.dip2px(getActivity(), 270), LinearLayout.LayoutParams.WRAP_CONTENT);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is created for the no-title style and theme to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout width is ignored; onResume sets the window
        // size instead.
        View dialogView = inflater.inflate(R.layout.dialog_policy, null);
        ButterKnife.bind(this, dialogView);

        tvSecondTitle.setText("感谢您使用点点易购APP");
        String str  = "我们根据最新的监管要求更新了点点易购APP的《点点易购隐私政策》和《点点易购用户服务协议》（点击查看全部），特向您说明如下：\n" +
                "1.为了保障服务所需，我们会申请系统权限收集您的手机设备信息，用于信息推送和安全风控；\n" +
                "2.基于您的明确授权，我们可能会获取您的位置信息用于向您提供周边的吃喝玩乐信息；\n" +
                "3.您可以查询、更正、删除您的个人信息，我们也提供账户注销渠道。";
        SpannableString spannableString = new SpannableString(str);
        ClickableSpan spanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The cast requires the host activity to be a BaseActivity.
                BrowserActivity.startBrowserActivity((BaseActivity) getActivity(), Constant.SECRET_URL);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in red without the default underline.
                ds.setColor(Color.parseColor("#ED1111"));
                ds.setUnderlineText(false);
            }
        };
        // Offsets are character indices in str. Characters 22 to 31 are the first bracketed title,
        // brackets included; the end index 32 is exclusive. Any edit to the text before it shifts
        // these numbers.
        spannableString.setSpan(spanPrivacy, 22, 32, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan spanPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BrowserActivity.startBrowserActivity((BaseActivity) getActivity(), Constant.AGREEMENT_URL);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ED1111"));
                ds.setUnderlineText(false);
            }
        };
        // Characters 33 to 44 cover the second bracketed title. Index 32, the connecting character
        // between the titles, is left unlinked.
        spannableString.setSpan(spanPolicy, 33, 45, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tvContent.setText(spannableString);
        // ClickableSpan gets no taps unless the TextView has LinkMovementMethod set.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        tvExit.setOnClickListener(view -> {
            if(listener!=null){
                // The dialog is dismissed before the listener runs, so the callback can start
                // other screens or close the activity.
                dismiss();
                listener.onExitClick();
            }
        });

        tvAgree.setOnClickListener(view -> {
            if(listener!=null){
                dismiss();
                listener.onAgreeClick();
            }
        });
        return dialogView;
    }
}
