package com.ixsalix.huixinxuan.widget.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.ixsalix.huixinxuan.R;

/**
 * A pop-up ad: the picture fills it and a tap on it is a point click; the close control, or the
 * end of its time in seconds (0: none), is a dismiss click. The listener decides what follows.
 */
public class AdDialog extends DialogFragment {

    public interface OnDialogClickListener {
        void onDismissClick(AdDialog adDialog);

        void onPointClick(AdDialog adDialog);
    }

    private OnDialogClickListener onDialogClickListener;
    /**
     * A main-looper handler, so the timer's dismiss click runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeUp = () -> onDialogClickListener.onDismissClick(this);

    /**
     * time is in seconds; 0 or less means no timer.
     */
    public static AdDialog init(String pic, int time) {
        Bundle bundle = new Bundle();
        bundle.putString("pic", pic);
        bundle.putInt("time", time);
        AdDialog adDialog = new AdDialog();
        // Kept in the arguments so they survive the fragment being recreated.
        adDialog.setArguments(bundle);
        return adDialog;
    }

    /**
     * Set the listener before showing: the clicks and the timer call it with no null check.
     */
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ad, container, false);
        // Only the close control or the timer ends the pop-up, so the queue always moves on.
        setCancelable(false);
        ImageView iv_ad = view.findViewById(R.id.iv_ad);
        Glide.with(this).load(getArguments().getString("pic")).into(iv_ad);
        // A point click leaves the dialog up; the listener decides whether to close it.
        iv_ad.setOnClickListener(v -> onDialogClickListener.onPointClick(this));
        view.findViewById(R.id.tv_close).setOnClickListener(v -> onDialogClickListener.onDismissClick(this));
        int time = getArguments().getInt("time");
        if (time > 0) {
            // For example, time 3 posts the dismiss 3000 ms later; the long multiply keeps a large
            // time from overflowing.
            handler.postDelayed(timeUp, time * 1000L);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending timer is dropped along with the view, so it never fires for a dialog whose
        // view is gone.
        handler.removeCallbacks(timeUp);
    }
}
