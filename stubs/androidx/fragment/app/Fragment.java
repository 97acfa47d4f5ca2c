// Stand-in for androidx.fragment:fragment (androidx.fragment.app.Fragment); the real library is an
// AAR, not served as a jar here.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.UUID;

/**
 * A piece of an activity's screen. Its FragmentManager moves it through attach, create, view,
 * start and resume as its host does, and back down again.
 */
public class Fragment implements LifecycleOwner {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int mState = INITIALIZING;
    String mWho = UUID.randomUUID().toString();

    FragmentActivity mActivity;
    FragmentManager mFragmentManager;
    Fragment mParentFragment;
    FragmentManager mChildFragmentManager;

    Bundle mArguments;
    /** What onSaveInstanceState wrote last time, handed to onCreate, onCreateView and onViewCreated. */
    Bundle mSavedFragmentState;

    int mFragmentId;
    int mContainerId;
    String mTag;

    ViewGroup mContainer;
    View mView;

    boolean mAdded;
    boolean mRemoving;
    boolean mDetached;
    int mBackStackNesting;

    boolean mFromLayout;
    boolean mInLayout;
    ViewGroup mInflateParent;

    /** Added by a FragmentStatePagerAdapter, which keeps the page state itself. */
    boolean mPagerPage;

    boolean mHasMenu;
    boolean mMenuVisible = true;

    boolean mRetainInstance;
    boolean mRetaining;

    FragmentLifecycle mLifecycle = new FragmentLifecycle(this);

    public Fragment() {
    }

    // ---- host and identity ----

    public final FragmentActivity getActivity() {
        return mActivity;
    }

    public final FragmentActivity requireActivity() {
        if (mActivity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mActivity;
    }

    public Context getContext() {
        return mActivity;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final int getId() {
        return mFragmentId;
    }

    public final String getTag() {
        return mTag;
    }

    public final Fragment getParentFragment() {
        return mParentFragment;
    }

    /** The manager this fragment was added to; null before it is added and after it is removed. */
    @Deprecated
    public final FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    /** The manager for fragments nested in this one, whose containers are in this fragment's view. */
    public final FragmentManager getChildFragmentManager() {
        // Made on first use whether or not the fragment is attached; the library throws here when
        // the fragment has not been attached to a host.
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(this);
        }
        return mChildFragmentManager;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public View getView() {
        return mView;
    }

    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this
                    + " did not return a View from onCreateView() or this was called before"
                    + " onCreateView().");
        }
        return view;
    }

    public final boolean isAdded() {
        return mActivity != null && mAdded;
    }

    public final boolean isResumed() {
        return mState >= RESUMED;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    @Deprecated
    public void setRetainInstance(boolean retain) {
        mRetainInstance = retain;
    }

    // ---- options menu ----

    public void setHasOptionsMenu(boolean hasMenu) {
        // The library also skips the menu refresh while the fragment is hidden; this stub has no
        // hidden state.
        if (mHasMenu != hasMenu) {
            mHasMenu = hasMenu;
            if (isAdded()) {
                mActivity.invalidateOptionsMenu();
            }
        }
    }

    public void setMenuVisibility(boolean menuVisible) {
        if (mMenuVisible != menuVisible) {
            mMenuVisible = menuVisible;
            if (mHasMenu && isAdded()) {
                mActivity.invalidateOptionsMenu();
            }
        }
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    // ---- activities ----

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // The request goes straight to the activity, so the result reaches the activity's
        // onActivityResult with this request code; the library routes it back to the fragment's
        // own onActivityResult.
        requireActivity().startActivityForResult(intent, requestCode);
    }

    // ---- lifecycle callbacks ----

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    // ---- used by the FragmentManager ----

    /**
     * The inflater handed to onCreateView: the activity's, with <fragment> tags going to this
     * fragment's child manager.
     */
    LayoutInflater performGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = mActivity.getLayoutInflater().cloneInContext(mActivity);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                if (!"fragment".equals(name)) {
                    return null;
                }
                return getChildFragmentManager().inflateFragment(parent, context, attrs);
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return onCreateView(null, name, context, attrs);
            }
        });
        return inflater;
    }

    /** Called right after onCreateView returned, before onViewCreated. */
    void onViewReturned(View view) {
    }

    Bundle saveState() {
        Bundle state = new Bundle();
        onSaveInstanceState(state);
        if (mChildFragmentManager != null) {
            state.putBundle(FragmentManager.CHILD_STATE_KEY, mChildFragmentManager.saveAllState());
        }
        return state;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append('{').append(Integer.toHexString(System.identityHashCode(this))).append('}');
        if (mFragmentId != 0) {
            sb.append(" id=0x").append(Integer.toHexString(mFragmentId));
        }
        if (mTag != null) {
            sb.append(" tag=").append(mTag);
        }
        return sb.toString();
    }
}
