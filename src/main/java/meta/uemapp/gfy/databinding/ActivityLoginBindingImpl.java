/*
 * Concrete binding for the login layout that switches between password and SMS-code modes by
 * observing the view model's isPwdLogin LiveData. mapBindings fills 21 slots, including three
 * included layout bindings, and the constructor hands them to the superclass fields. Observed
 * changes set bits in mDirtyFlags through onFieldChange or setViewModel, and executeBindings reads
 * and clears those bits and then updates visibility and the phone hint. Invalidation, pending
 * checks, lifecycle owners and execution are all forwarded to the included bindings, so they stay
 * in step with this one.
 */
package meta.uemapp.gfy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import meta.uemapp.gfy.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 21 matches the slot count given to mapBindings. setIncludes(1, ...) states that
        // the view in slot 1 contains the login_top and login_register includes, bound into slots
        // 7 and 8. The view in slot 6 holds login_other_type in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"login_top", "login_register"},
            new int[] {7, 8},
            new int[] {R.layout.login_top,
                R.layout.login_register});
        sIncludes.setIncludes(6, 
            new String[] {"login_other_type"},
            new int[] {9},
            new int[] {R.layout.login_other_type});
        // Ids for views not driven by expressions occupy slots 10 to 20, after the root, the
        // tagged views and the include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sms_tab, 10);
        sViewsWithIds.put(R.id.pwd_tab, 11);
        sViewsWithIds.put(R.id.pwd_et, 12);
        sViewsWithIds.put(R.id.code_et, 13);
        sViewsWithIds.put(R.id.code_text, 14);
        sViewsWithIds.put(R.id.privacy_chk_rl, 15);
        sViewsWithIds.put(R.id.privacy_chk, 16);
        sViewsWithIds.put(R.id.privacy_tv, 17);
        sViewsWithIds.put(R.id.login_btn, 18);
        sViewsWithIds.put(R.id.one_key_login, 19);
        sViewsWithIds.put(R.id.one_key_login_line, 20);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Holds the login_register include from slot 8; it has no public field, but it is still
     * invalidated, observed and executed together with the other children.
     */
    @NonNull
    private final meta.uemapp.gfy.databinding.LoginRegisterBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * All bits start set, so the binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots run from the root ScrollView in slot 0 up to one_key_login_line in slot 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed, numbered 0 for otherLogin, 1 for loginTop and 2 for the
        // isPwdLogin LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[18]
            , (meta.uemapp.gfy.databinding.LoginTopBinding) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (app.binding.OtherLoginBinding) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            );
        // These views were found through layout tags rather than ids; clearing the tags leaves
        // them as ordinary views once they are mapped.
        this.codeLl.setTag(null);
        this.forgetPwd.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (meta.uemapp.gfy.databinding.LoginRegisterBinding) bindings[8];
        setContainedBinding(this.mboundView11);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.phone.setTag(null);
        this.pwdLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It falls inside the 0x1c mask in executeBindings,
                // so the first pass computes every model-dependent view.
                mDirtyFlags = 0x10L;
        }
        // Each included binding is invalidated too; otherwise its views would keep stale values
        // after a full refresh.
        loginTop.invalidateAll();
        mboundView11.invalidateAll();
        otherLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if it has dirty bits of its own or if any included binding
        // still has work queued.
        if (loginTop.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (otherLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id routed to setViewModel; any other id returns false so the caller knows the
        // variable was not handled.
        if (5 == variableId) {
            setViewModel((meta.uemapp.gfy.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable meta.uemapp.gfy.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 means the view model changed. Because it lies inside the 0x1c mask, the next
            // executeBindings reads isPwdLogin again from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is handed to every included binding, so their LiveData observation
        // follows the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        loginTop.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        otherLogin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a value was registered under, so each case casts to the type
        // stored in that slot; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOtherLogin((app.binding.OtherLoginBinding) object, fieldId);
            case 1 :
                return onChangeLoginTop((meta.uemapp.gfy.databinding.LoginTopBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsPwdLogin((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; that bit lies outside the 0x1c mask, so it triggers no
     * recomputation in this class.
     */
    private boolean onChangeOtherLogin(app.binding.OtherLoginBinding OtherLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginTop(meta.uemapp.gfy.databinding.LoginTopBinding LoginTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 records an isPwdLogin value change; it lies inside the 0x1c mask, so the
     * mode-dependent views are recomputed on the next pass.
     */
    private boolean onChangeViewModelIsPwdLogin(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPwdLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives during
        // execution sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        meta.uemapp.gfy.viewmodel.LoginViewModel viewModel = mViewModel;
        int viewModelIsPwdLoginViewVISIBLEViewGONE = 0;
        java.lang.String viewModelIsPwdLoginPhoneAndroidStringLoginAccountHintPhoneAndroidStringLoginPhoneHint = null;
        int viewModelIsPwdLoginViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPwdLogin = null;
        int viewModelIsPwdLoginViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean viewModelIsPwdLoginGetValue = null;

        // 0x1c combines 0x4 (isPwdLogin changed), 0x8 (view model replaced) and 0x10 (full
        // refresh); changes only in the included bindings (0x1, 0x2) skip this block.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPwdLogin
                    viewModelIsPwdLogin = viewModel.isPwdLogin();
                }
                // Registers the LiveData in slot 2 so its future changes come back through
                // onFieldChange; passing null when there is no view model drops any earlier
                // registration.
                updateLiveDataRegistration(2, viewModelIsPwdLogin);

                if (viewModelIsPwdLogin != null) {
                    // read viewModel.isPwdLogin.getValue()
                    viewModelIsPwdLoginGetValue = viewModelIsPwdLogin.getValue();
                }

                // a missing value counts as false
                boolean isPwdLogin = viewModelIsPwdLoginGetValue != null && viewModelIsPwdLoginGetValue;

                // read viewModel.isPwdLogin.getValue() ? View.VISIBLE : View.GONE
                viewModelIsPwdLoginViewVISIBLEViewGONE = ((isPwdLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isPwdLogin.getValue() ? @string/login_account_hint : @string/login_phone_hint
                viewModelIsPwdLoginPhoneAndroidStringLoginAccountHintPhoneAndroidStringLoginPhoneHint = ((isPwdLogin) ? (phone.getResources().getString(R.string.login_account_hint)) : (phone.getResources().getString(R.string.login_phone_hint)));
                // read viewModel.isPwdLogin.getValue() ? View.INVISIBLE : View.VISIBLE
                viewModelIsPwdLoginViewINVISIBLEViewVISIBLE = ((isPwdLogin) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read viewModel.isPwdLogin.getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelIsPwdLoginViewVISIBLEViewINVISIBLE = ((isPwdLogin) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Views are written only when the values above were recomputed, so a pass triggered only
        // by an included binding leaves them unchanged. With isPwdLogin true, codeLl becomes
        // INVISIBLE, forgetPwd VISIBLE, pwdLl VISIBLE and the hint login_account_hint. With false
        // or a missing value, codeLl becomes VISIBLE, forgetPwd GONE, pwdLl INVISIBLE and the hint
        // login_phone_hint.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.codeLl.setVisibility(viewModelIsPwdLoginViewINVISIBLEViewVISIBLE);
            this.forgetPwd.setVisibility(viewModelIsPwdLoginViewVISIBLEViewGONE);
            this.phone.setHint(viewModelIsPwdLoginPhoneAndroidStringLoginAccountHintPhoneAndroidStringLoginPhoneHint);
            this.pwdLl.setVisibility(viewModelIsPwdLoginViewVISIBLEViewINVISIBLE);
        }
        // The included bindings run on every pass, whatever this binding's flags say, so their
        // pending changes are applied together with this one.
        executeBindingsOn(loginTop);
        executeBindingsOn(mboundView11);
        executeBindingsOn(otherLogin);
    }
}
