/*
 * Lists pending sign-in approval requests, each row with a countdown bar and an approve button.
 * The constructor takes a detached copy of the stored Authentication and its request list, then
 * tells the fragment whether any request exists. Binding fills a row from lookup maps with
 * fallbacks and ties its countdown to a per-request deadline in requestDeadlines, so a rebind
 * resumes the countdown rather than restarting it. When the countdown expires, the request is
 * dropped from requestsList. A click goes through the row's ApproveButtonListener to
 * sendApproveRequest, which queues an ApproveRequest carrying the current code, and
 * ApproveCallback updates that same row when the answer arrives.
 */
package com.evvofen.WarThunderCompanion.authentication.adapters;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.CountryLanguageMatching;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.analytics.Analytics;
import com.evvofen.WarThunderCompanion.api.pojo.TwoFactorBind;
import com.evvofen.WarThunderCompanion.authentication.ApproveInfo;
import com.evvofen.WarThunderCompanion.authentication.MainAuthenticationFragment;
import com.evvofen.WarThunderCompanion.authentication.RequestsFragment;
import com.evvofen.WarThunderCompanion.authentication.requests.ApproveRequest;
import com.evvofen.WarThunderCompanion.authentication.totp.KeyGenerator;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.realm.authentication.Authentication;
import com.evvofen.WarThunderCompanion.realm.authentication.RequestForApproveRealm;
import com.evvofen.WarThunderCompanion.request.AsyncRequest;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.evvofen.WarThunderCompanion.singletons.ToastSingleton;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Класс адаптер для {@link RecyclerView} в {@link RequestsFragment}
 */
public class RequestsRecyclerViewAdapter extends RecyclerView.Adapter<RequestsRecyclerViewAdapter.RequestsViewHolder> {
    private static final String REQUEST_SITE = "browser";
    private static final String REQUEST_CLIENT = "game";

    private static final String REQUEST_ACTION_ENTRANCE = "entrance";
    private static final String REQUEST_ACTION_UNBIND = "device_unbind";
    private static String TAG = "Authentication";
    /**
     * Maps a request type to its row title. A type missing here falls back to the site title in
     * onBindViewHolder.
     */
    private static final Map<String, Integer> requestTitlesMap = new HashMap<>();

    static {
        requestTitlesMap.put(REQUEST_SITE, R.string.auth_item_title_site);
        requestTitlesMap.put(REQUEST_CLIENT, R.string.auth_item_title_game);
    }

    /**
     * Icon for each request type, with the same fallback to the site icon.
     */
    private static final Map<String, Integer> requestIconsMap = new HashMap<>();

    static {
        requestIconsMap.put(REQUEST_SITE, R.drawable.authentication_go_icon);
        requestIconsMap.put(REQUEST_CLIENT, R.drawable.authenticaion_wt_icon);
    }

    /**
     * Action labels are resolved once from the application context, when the class is initialised,
     * so they hold the resource text in effect at that moment. Unknown actions are shown as an
     * empty string.
     */
    private static final Map<String, String> requestActionsMap = new HashMap<>();

    static {
        requestActionsMap.put(REQUEST_ACTION_ENTRANCE,
                              CompanionApp.Companion.getContext().getResources().getString(R.string.auth_item_action_entrance));
        requestActionsMap.put(REQUEST_ACTION_UNBIND,
                              CompanionApp.Companion.getContext().getResources().getString(R.string.auth_item_action_unbind));
    }


    /**
     * Detached list set by the constructor. It stays null when no Authentication is stored, and
     * getItemCount reports that as zero rows.
     */
    private List<RequestForApproveRealm> requestsList;
    /**
     * Absolute deadlines in elapsedRealtime milliseconds, keyed by request object, so lookups rely
     * on RequestForApproveRealm's equals and hashCode. An entry is removed together with its
     * request when the countdown ends.
     */
    private final Map<RequestForApproveRealm, Long> requestDeadlines = new HashMap<>();
    private final RequestsFragment requestsFragment;
    private Context context;
    /**
     * Detached copy of the stored Authentication. requestsList comes from it, so rows exist only
     * when it was found, and binding reads it without a null check.
     */
    private Authentication authentication;

    public RequestsRecyclerViewAdapter(RequestsFragment requestsFragment) {
        Log.d(TAG, "RequestsListAdapter RequestsFragmentAdapter()");
        this.context = requestsFragment.getActivity();
        this.requestsFragment = requestsFragment;
        // Reading inside a transaction and copying with copyFromRealm gives objects that stay
        // usable after realm.close() below.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        authentication = realm.where(Authentication.class).findFirst();
        if (authentication != null) {
            authentication = realm.copyFromRealm(authentication);
            requestsList = authentication.getRequests();
        }
        realm.commitTransaction();
        realm.close();

        // A missing or empty list makes the fragment hide all requests; otherwise the fragment
        // refreshes its UI. Either call is made only while the fragment is attached.
        if (requestsList == null || requestsList.isEmpty()) {
            if (requestsFragment.isAdded()) {
                requestsFragment.allRequestsHide();
            }
        } else {
            for (RequestForApproveRealm req : requestsList) {
                Log.d(TAG, "RequestsListAdapter request type=" + req.getType() + " location=" + req.getLocation());
            }
            if (requestsFragment.isAdded()) {
                requestsFragment.updateUi();
            }
        }
    }

    @Override
    public RequestsViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType) {
        // создаем вью из шаблона, который будет использоваться для элемента списка
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.authentication_authenticator_item,
                                                                         parent,
                                                                         false);

        // помещаем findViewById элементы из созданного вью в ViewHolder
        return new RequestsViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final RequestsViewHolder holder,
                                 final int position) {
        // получаем объект, который находится в списке под номером pos
        final RequestForApproveRealm request = requestsList.get(position);
        Log.d(TAG, "RequestsListAdapter " + position + " requestId=" + request.getRequestId() + " requestType=" +
                request.getType());

        // Null text fields become empty strings, so the format strings below always get an
        // argument.
        String requestType = "";
        if (request.getType() != null) {
            requestType = request.getType();
        }
        // Defaults used when the type is null, empty or absent from the maps.
        int titleId = R.string.auth_item_title_site;
        int iconId = R.drawable.authentication_go_icon;

        if (requestTitlesMap.containsKey(requestType)) {
            titleId = requestTitlesMap.get(requestType);
        }
        if (requestIconsMap.containsKey(requestType)) {
            iconId = requestIconsMap.get(requestType);
        }

        holder.title.setText(titleId);
        holder.icon.setImageResource(iconId);

        String device;
        String locale;
        String action;

        final long leftSeconds = request.getLeftSeconds();

        if (request.getDevice() != null) {
            device = request.getDevice();
        } else {
            device = "";
        }

        if (request.getLocation() != null) {
            locale = request.getLocation();
        } else {
            locale = "";
        }

        if (request.getAction() != null) {
            action = requestActionsMap.containsKey(request.getAction()) ? requestActionsMap.get(request.getAction()) : "";
        } else {
            action = "";
        }
        // The nickname is shown only when the request's user id matches the stored account;
        // otherwise the user line gets an empty name.
        int userId = request.getUserId();
        String userNick = "";

        Realm realm = Realm.getDefaultInstance();
        // A transaction is opened only if none is running, and only a transaction opened here is
        // committed, so a bind during another transaction does not nest a second one.
        boolean commitTransaction = false;
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
            commitTransaction = true;
        }
        Log.d(TAG, "RequestsListAdapter userId =" + userId);
        Log.d(TAG, "RequestsListAdapter authenticationUserId =" + authentication.getUserId());
        Log.d(TAG, "RequestsListAdapter authenticationUserName =" + authentication.getUserNick());
        if (authentication.getUserId() == userId) {
            userNick = authentication.getUserNick();
        }

        if (commitTransaction) {
            realm.commitTransaction();
        }
        realm.close();
        holder.userNick.setText(context.getResources().getString(R.string.authenticator_user,
                                                                 userNick));
        holder.deviceName.setText(context.getResources().getString(R.string.authenticator_device,
                                                                   device));
        holder.actionView.setText(context.getResources().getString(R.string.authenticator_action,
                                                                   action));
        holder.locale.setText(context.getResources().getString(R.string.authenticator_place,
                                                               locale));
        // The holder's single listener is pointed at this request on every bind, so a reused row
        // approves the request it currently shows.
        holder.approveButtonListener.setRequestId(request.getRequestId());


        // This bar's range is 60000 ms, twice the 30-second range used by the code panel.
        holder.timer.setMax(60000);
        holder.timer.setRotation(90);
        Log.d(TAG, "RequestsListAdapter leftSeconds = " + leftSeconds);
        // The first bind fixes the deadline and later binds reuse it. For example, leftSeconds 45
        // at elapsedRealtime 100000 gives a deadline of 145000. A rebind at 110000 then computes
        // 35000 ms left, and the bar shows 35000 of 60000.
        Long deadline = requestDeadlines.get(request);
        if (deadline == null) {
            deadline = SystemClock.elapsedRealtime() + leftSeconds * 1000;
            requestDeadlines.put(request, deadline);
        }
        // Clamped at zero for an expired request. The timer below is given at least 1 ms, so such
        // a row still reaches onFinish and is removed.
        final long leftMillis = Math.max(0, deadline - SystemClock.elapsedRealtime());
        holder.timer.setProgress((int) leftMillis);
        // Any timer left from the holder's previous bind is cancelled so that it cannot drive this
        // row's bar.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }

        // Every bind replaces the row's 50 ms countdown, continuing to the request's deadline. When it ends, the request is
        // dropped from requestsList and the list is redrawn. Because the list came from
        // copyFromRealm, the removal changes only the in-memory copy.
        holder.countDownTimer = new CountDownTimer(Math.max(1, leftMillis), 50) {

            @Override
            public void onTick(long millisUntilFinished) {
                // A tick that arrives after the fragment is detached stops the countdown without
                // touching the row.
                if (!requestsFragment.isAdded()) {
                    cancel();
                    return;
                }
                holder.timer.setProgress((int) (millisUntilFinished - 50));
            }

            @Override
            public void onFinish() {
                Log.d(TAG, "RequestsListAdapter CountDownTimer onFinish()");
                holder.timer.setProgress(0);
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();

                requestsList.remove(request);
                requestDeadlines.remove(request);
                realm.commitTransaction();
                realm.close();

                // The fragment is told to hide all requests once none is left after the removal.
                if (requestsList.isEmpty() && requestsFragment.isAdded()) {
                    Log.d(TAG, "RequestsListAdapter CountDownTimer all requests is hide");
                    requestsFragment.allRequestsHide();
                }
                // Redraws the remaining rows. Their deadlines are already stored, so their
                // countdowns carry on from where they were.
                notifyDataSetChanged();
            }
        };
        holder.countDownTimer.start();

        holder.approveButtonListener.setView(holder.rootView);
    }

    @Override
    public void onViewRecycled(RequestsViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
    }

    @Override
    public int getItemCount() {
        return requestsList == null ? 0 : requestsList.size();
    }

    /**
     * Поля для элементов списка
     */
    public class RequestsViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private final ImageView icon;
        private final TextView title;
        private final TextView deviceName;
        private final TextView locale;
        private final TextView actionView;
        private final Button approveButton;
        /**
         * One listener per holder, created once; each bind updates it with the request id and the
         * row view.
         */
        private final ApproveButtonListener approveButtonListener;
        private final ProgressBar timer;
        private final TextView userNick;
        /**
         * This row's current countdown, replaced on every bind and cleared when the row is
         * recycled.
         */
        private CountDownTimer countDownTimer;

        public RequestsViewHolder(View item) {
            super(item);

            rootView = item;
            icon = item.findViewById(R.id.icon_item);
            title = item.findViewById(R.id.title_item);
            deviceName = item.findViewById(R.id.device_name_item);
            actionView = item.findViewById(R.id.action_item);
            locale = item.findViewById(R.id.locale_item);
            approveButton = item.findViewById(R.id.submit_login);
            approveButtonListener = new ApproveButtonListener();
            approveButton.setOnClickListener(approveButtonListener);
            timer = item.findViewById(R.id.timer_turndown);
            userNick = item.findViewById(R.id.user_name_item);
        }
    }

    /**
     * Кнопка подтверждения авторизации
     */
    public class ApproveButtonListener implements View.OnClickListener {
        /**
         * Both fields are set in onBindViewHolder before the row can be clicked.
         */
        private String requestId;
        private View view;

        @Override
        public void onClick(View v) {
            sendApproveRequest(requestId, view);
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setView(View v) {
            this.view = v;
        }
    }

    /**
     * Callback для запроса
     */
    public class ApproveCallback implements AsyncRequest.OnResult {
        private View view;
        /**
         * Once cancel() has been called, a later result is ignored and the row is left unchanged.
         */
        private boolean isCancel = false;

        public void cancel() {
            isCancel = true;
        }

        public void setView(View v) {
            this.view = v;
        }

        @Override
        public void asyncRequestCallback(AsyncRequest request) {
            Log.d(TAG, "RequestsListAdapter ApproveCallback asyncRequestCallback()");
            if (isCancel) {
                Log.d(TAG, "RequestsListAdapter ApproveCallback asyncRequestCallback() request Cancel");
                return;
            }
            // The view is the row's root, so these lookups find that row's children, and each one
            // is null-checked before use.
            View success = this.view.findViewById(R.id.success_login);
            View submitButton = this.view.findViewById(R.id.submit_login);
            View timer = this.view.findViewById(R.id.timer_turndown);
            // On success the row shows the success mark, hides the button and the countdown, and
            // an analytics event is logged.
            if (!request.isError()) {
                TwoFactorBind bind = (TwoFactorBind) request.getParser().getData();
                Log.d(TAG, "RequestsListAdapter ApproveCallback asyncRequestCallback() request SUCCESS status=" +
                        bind.getStatus());

                Analytics.getInstance().logEvent("authenticator_login_approve");

                if (success != null) {
                    success.setVisibility(View.VISIBLE);
                }

                if (submitButton != null) {
                    submitButton.setVisibility(View.GONE);
                }

                if (timer != null) {
                    timer.setVisibility(View.GONE);
                }
            } else {
                Log.d(TAG,
                      "RequestsListAdapter ApproveCallback asyncRequestCallback() request ERROR message = " +
                              request.getParser().getError().getMsg());
                // On error the server's message is shown as a toast, and the button that was
                // hidden while the request ran is shown again.
                ToastSingleton.Post(context, request.getParser().getError().getMsg());
                if (submitButton != null) {
                    submitButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Отправляем запрос на подтверждение авторизации
     *
     * @param requestId - id запроса авторизации
     * @param view      - вью элемента списка
     */
    private void sendApproveRequest(String requestId, View view) {
        Log.d(TAG, "RequestsListAdapter sendApproveRequest()");

        View submitButton = view.findViewById(R.id.submit_login);

        if (authentication != null) {

            if (submitButton != null) {
                // INVISIBLE hides the button while the request runs but keeps its layout space.
                // ApproveCallback or the missing-token branch shows it again.
                submitButton.setVisibility(View.INVISIBLE);
            }

            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // The code is zero-padded with %06d, the same padding the code panel uses, so 4217 is
            // sent as "004217".
            ApproveInfo approveInfo =
                    new ApproveInfo(UserPreferences.Companion.getInstance().getOldDeviceId(),
                                    CountryLanguageMatching.GetLocaleApp().getLanguage(),
                                    Integer.toString(authentication.getUserId()),
                                    Build.MODEL,
                                    requestId,
                                    String.format("%06d", KeyGenerator.generateCode()));

            String aToken = authentication.getAuthSignToken();

            // Without a sign token, the stored account is cleared inside the open transaction and
            // copied again, and the parent MainAuthenticationFragment is asked to reload. The cast
            // expects the requests fragment to sit inside that parent.
            if (aToken == null || aToken.equals("")) {
                Log.d(TAG, "RequestsListAdapter ERROR! aToken is empty");
                if (submitButton != null) {
                    submitButton.setVisibility(View.VISIBLE);
                }
                authentication = realm.where(Authentication.class).findFirst();
                authentication.clearLocal();
                authentication = realm.copyFromRealm(authentication);
                realm.commitTransaction();
                realm.close();

                if (requestsFragment != null && requestsFragment.isAdded()) {
                    MainAuthenticationFragment parent =
                            ((MainAuthenticationFragment) requestsFragment.getParentFragment());
                    if (parent != null && parent.isAdded()) {
                        parent.reload();
                    }
                }

                return;
            }

            // With a token, the transaction opened above is closed before the request is queued,
            // and the callback keeps the row view so it can update that row.
            realm.commitTransaction();
            realm.close();
            ApproveCallback approveCallback = new ApproveCallback();
            approveCallback.setView(view);
            ApproveRequest approveRequest = new ApproveRequest(approveInfo, approveCallback);
            AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(approveRequest);
        } else {
            // With no stored account no request can be built, so only a generic error toast is
            // shown.
            ToastSingleton.Post(CompanionApp.Companion.getContext(),
                                CompanionApp.Companion.getContext().getResources().getString(R.string.unknown_error));
        }
    }
}
