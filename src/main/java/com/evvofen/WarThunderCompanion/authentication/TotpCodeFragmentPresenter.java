/*
 * Shows the current six-digit one-time code with a progress bar that drains until the next code is
 * due. On a RequestsFragment it also sets up the list of pending requests and the bottom code
 * panel. The constructor reads the fragment's root view, so the fragment's view must already
 * exist. update() generates the code, sets the bar to the milliseconds left in the 30-second
 * window and starts a TotpCodeTimer. Each timer's onFinish draws the next code and starts its
 * successor, so the cycle runs until stop() cancels the current timer, which needs update() to
 * have run first.
 */
package com.evvofen.WarThunderCompanion.authentication;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.authentication.adapters.RequestsRecyclerViewAdapter;
import com.evvofen.WarThunderCompanion.authentication.totp.KeyGenerator;
import com.evvofen.WarThunderCompanion.view.SimpleDividerItemDecoration;

class TotpCodeFragmentPresenter {

    private static final String TAG = "TotpCodePresenter";
    /**
     * Every view lookup goes through this root, which is taken once when the presenter is built.
     */
    private final View rootView;

    /**
     * The one running countdown. update() and the finishing timer both replace it, so only the
     * latest instance drives the bar.
     */
    private TotpCodeTimer mCountDownTimer;

    private TextView codeTv;
    private ProgressBar timer;

    /**
     * Set only when the fragment is a RequestsFragment; for other fragments these two views stay
     * null.
     */
    private View bottomCodeView;
    private RecyclerView recyclerView;

    public TotpCodeFragmentPresenter(BaseFragment fragment) {
        this.rootView = fragment.getView();
        if (fragment instanceof RequestsFragment) {
            initRequestsViews((RequestsFragment) fragment);
        }
        initViews();
    }

    /**
     * Builds a vertical list whose adapter loads the requests when it is constructed. It then
     * shows either the list or the empty placeholder, depending on the item count, and reveals the
     * code panel.
     */
    private void initRequestsViews(RequestsFragment fragment) {
        bottomCodeView = rootView.findViewById(R.id.bottom_code_wrap);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(CompanionApp.Companion.getContext(),
                                        LinearLayoutManager.VERTICAL,
                                        false);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();

        RequestsRecyclerViewAdapter requestsRecyclerViewAdapter
                = new RequestsRecyclerViewAdapter(fragment);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(requestsRecyclerViewAdapter);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(fragment.getContext(),
                                                                       R.drawable.common_recycler_divider));

        if (requestsRecyclerViewAdapter.getItemCount() == 0) {
            rootView.findViewById(R.id.auth_empty).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.auth_empty).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        showCodePlate();
    }

    private void initViews() {
        codeTv = rootView.findViewById(R.id.totp_code_text);
        timer = rootView.findViewById(R.id.timer_turndown);
        // The bar counts milliseconds, so its maximum equals the 30-second code window.
        timer.setMax(30000);
        timer.setRotation(90);
    }

    public void showEmptyPlate() {
        rootView.findViewById(R.id.auth_empty).setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    public void showRequestsList() {
        rootView.findViewById(R.id.auth_empty).setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void hideCodePlate() {
        Log.d(TAG, "RequestsFragment hideCodePlate()");
        bottomCodeView.setVisibility(View.GONE);
    }

    private void showCodePlate() {
        Log.d(TAG, "RequestsFragment showCodePlate()");
        bottomCodeView.setVisibility(View.VISIBLE);
    }

    public void stop() {
        mCountDownTimer.cancel();
    }


    public void update() {
        int code = KeyGenerator.generateCode();
        int codeDeltaTime = KeyGenerator.getDeltaTimeSeconds();
        Log.d(TAG, "codeDeltaTime = " + codeDeltaTime);
        String codeStr = String.valueOf(code);
        // Zero-pads the code to six digits, so 4217 becomes "004217"; a code of six or more digits
        // is left as it is.
        int symDiff = 6 - codeStr.length();
        if (symDiff > 0) {
            for (int i = 0; i < symDiff; i++) {
                codeStr = "0" + codeStr;
            }
        }
        codeTv.setText(codeStr);


        // Seconds left before the next code. With a delta of 12, leftSeconds is 18, the bar starts
        // at 18000 and the timer runs for 18000 ms.
        int leftSeconds = (30 - codeDeltaTime);
        Log.d(TAG, "leftSeconds = " + leftSeconds);
        timer.setProgress(leftSeconds * 1000);

        // The old timer is cancelled first so that two timers never write to the bar at once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        mCountDownTimer = new TotpCodeTimer(leftSeconds * 1000, 50);
        mCountDownTimer.start();
    }

    public class TotpCodeTimer extends CountDownTimer {

        public TotpCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Progress trails the reported remaining time by one 50 ms tick, so 17980 ms left is
            // shown as 17930.
            timer.setProgress((int) (millisUntilFinished - 50));
        }


        @Override
        public void onFinish() {
            timer.setProgress(30000);
            Log.d(TAG, "onFinish");
            cancel();

            // Repeats update()'s steps without cancelling mCountDownTimer, because that is this
            // finished timer; the new instance started below keeps the chain going.
            int code = KeyGenerator.generateCode();
            String codeStr = String.valueOf(code);

            int symDiff = 6 - codeStr.length();
            if (symDiff > 0) {
                for (int i = 0; i < symDiff; i++) {
                    codeStr = "0" + codeStr;
                }
            }

            Log.d(TAG, "code = " + code);
            int codeDeltaTime = KeyGenerator.getDeltaTimeSeconds();
            Log.d(TAG, "codeDeltaTime = " + codeDeltaTime);
            codeTv.setText(codeStr);

            int leftSeconds = (30 - codeDeltaTime);
            Log.d(TAG, "leftSeconds = " + leftSeconds);
            timer.setProgress(leftSeconds * 1000);

            mCountDownTimer = new TotpCodeTimer(leftSeconds * 1000, 50);
            mCountDownTimer.start();

        }
    }
}
