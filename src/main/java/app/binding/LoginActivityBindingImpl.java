/*
 * Concrete binding for the login screen: it maps 19 view slots, wires two included layouts as
 * nested bindings, and keeps the code row, password row and phone hint in step with a Boolean
 * LiveData on LoginViewModel. setViewModel, LiveData changes reported through onFieldChange, and
 * invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings then snapshots
 * and clears those bits, reads the LiveData, and applies visibility and hint only when a bit in
 * 0x1c is set. Lifecycle owner, invalidation, pending checks and binding execution are all
 * forwarded to both nested bindings.
 */
package app.binding;

import meta.uemapp.gfy.R;
import android.view.View;

import meta.uemapp.gfy.databinding.LoginTopBinding;

public class LoginActivityBindingImpl extends LoginActivityBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots in total. Slots 1 and 5 are the parents into which login_top and
        // login_other_type are included, and the resulting nested bindings land in slots 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"login_top"},
            new int[] {6},
            new int[] {R.layout.login_top});
        sIncludes.setIncludes(5, 
            new String[] {"login_other_type"},
            new int[] {7},
            new int[] {R.layout.login_other_type});
        // Id-only views start at slot 8. Slots 0 to 5 are not listed here; the constructor clears
        // their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sms_tab, 8);
        sViewsWithIds.put(R.id.pwd_tab, 9);
        sViewsWithIds.put(R.id.pwd_et, 10);
        sViewsWithIds.put(R.id.code_et, 11);
        sViewsWithIds.put(R.id.code_text, 12);
        sViewsWithIds.put(R.id.privacy_root, 13);
        sViewsWithIds.put(R.id.privacy_chk_rl, 14);
        sViewsWithIds.put(R.id.privacy_chk, 15);
        sViewsWithIds.put(R.id.privacy_tv, 16);
        sViewsWithIds.put(R.id.login_btn, 17);
        sViewsWithIds.put(R.id.feature_ll, 18);
    }
    // views
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.LinearLayout mboundView5;
    public final android.widget.ScrollView mboundView0;

    public LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: 0 for otherLogin, 1 for loginTop and 2 for the isPwdLogin LiveData,
        // matching the cases in onFieldChange. Argument order follows the superclass constructor,
        // so for example bindings[11] becomes codeEt and bindings[8] becomes smsTab.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Button) bindings[17]
            , (LoginTopBinding) bindings[6]
            , (OtherLoginBinding) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            );
        // Clears the tags on every view in slots 0 to 5 now that the array is built; setRootTag
        // then stores this binding on the root.
        this.codeLl.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.phone.setTag(null);
        this.pwdLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10L is the constant flag. Because it lies inside the 0x1c mask, a full
                // invalidate makes executeBindings recompute the login-mode views.
                mDirtyFlags = 0x10L;
        }
        // Both nested bindings are invalidated as well, so the executeBindingsOn calls in the next
        // pass redraw them too.
        loginTop.invalidateAll();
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
        // Pending work in either nested binding counts as pending work for this binding.
        if (loginTop.hasPendingBindings()) {
            return true;
        }
        if (otherLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the view model's variable id; setViewModel passes the same id to
        // notifyPropertyChanged.
        if (5 == variableId) {
            setViewModel((app.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8L is flag 3, which is inside 0x1c, so the next pass calls getChecked on the new
            // model and re-registers its LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Without a lifecycle owner, the LiveData registered in executeBindings is not observed.
        // Forwarding the owner gives both nested bindings the same one.
        super.setLifecycleOwner(lifecycleOwner);
        loginTop.setLifecycleOwner(lifecycleOwner);
        otherLogin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a listener was registered under: 0 and 1 for the nested
        // bindings, and 2 for the LiveData from updateLiveDataRegistration(2, ...). Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOtherLogin((OtherLoginBinding) object, fieldId);
            case 1 :
                return onChangeLoginTop((LoginTopBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsPwdLogin((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOtherLogin(OtherLoginBinding OtherLogin, int fieldId) {
        // fieldId 0 means the whole object changed. The bit it sets, 0x1L, lies outside 0x1c, so
        // the login-mode views are not recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginTop(LoginTopBinding LoginTop, int fieldId) {
        // Sets 0x2L, also outside 0x1c, so a change in loginTop does not touch codeLl, pwdLl or
        // the hint.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPwdLogin(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPwdLogin, int fieldId) {
        // Sets 0x4L, inside 0x1c, so a new LiveData value redraws codeLl, pwdLl and the phone
        // hint.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock. Changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsPwdLogin = null;
        java.lang.String phoneHint = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPwdLogin1 = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsPwdLogin = false;
        int viewModelIsPwdLoginViewINVISIBLEViewVISIBLE = 0;
        int viewModelIsPwdLoginViewVISIBLEViewINVISIBLE = 0;
        app.viewmodel.LoginViewModel viewModel = mViewModel;

        // 0x1c combines flag 2 (LiveData value), flag 3 (view model) and flag 4 (full invalidate);
        // a change from a nested binding alone skips this block.
        if ((dirtyFlags & 0x1cL) != 0) {


            // With a null view model the LiveData stays null and the value unboxes to false. The
            // result is codeLl VISIBLE, pwdLl INVISIBLE and the login_phone_hint text.
            if (viewModel != null) {
                // read viewModel.isPwdLogin
                viewModelIsPwdLogin1 = viewModel.getChecked();
            }
            // Registered again on each pass under local field 2, so the observed LiveData follows
            // the current view model. Later changes then arrive through onFieldChange case 2.
            updateLiveDataRegistration(2, viewModelIsPwdLogin1);


            if (viewModelIsPwdLogin1 != null) {
                // read viewModel.isPwdLogin.getValue()
                viewModelIsPwdLogin = viewModelIsPwdLogin1.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPwdLogin.getValue())
            androidXDatabindingViewDataBindingSafeUnboxViewModelIsPwdLogin = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPwdLogin);
            // Records the branch taken in bits 0x20 to 0x400 of the local copy, matching the flag
            // mapping below.
            if((dirtyFlags & 0x1cL) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxViewModelIsPwdLogin) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                if(androidXDatabindingViewDataBindingSafeUnboxViewModelIsPwdLogin) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read phone.getResources(); the hint depends on the login mode
            phoneHint = phone.getResources().getString(androidXDatabindingViewDataBindingSafeUnboxViewModelIsPwdLogin ? R.string.login_account_hint : R.string.login_phone_hint);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPwdLogin.getValue()) ? View.INVISIBLE : View.VISIBLE
            viewModelIsPwdLoginViewINVISIBLEViewVISIBLE = ((androidXDatabindingViewDataBindingSafeUnboxViewModelIsPwdLogin) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPwdLogin.getValue()) ? View.VISIBLE : View.INVISIBLE
            viewModelIsPwdLoginViewVISIBLEViewINVISIBLE = ((androidXDatabindingViewDataBindingSafeUnboxViewModelIsPwdLogin) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Views are written only when a bit in 0x1c was set. A true value gives codeLl INVISIBLE,
        // pwdLl VISIBLE and the account hint; false gives the reverse with the phone hint.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.codeLl.setVisibility(viewModelIsPwdLoginViewINVISIBLEViewVISIBLE);
            this.phone.setHint(phoneHint);
            this.pwdLl.setVisibility(viewModelIsPwdLoginViewVISIBLEViewINVISIBLE);
        }
        // The nested bindings run their own pending work right after this binding's views are
        // updated, in the same pass.
        executeBindingsOn(loginTop);
        executeBindingsOn(otherLogin);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otherLogin
        flag 1 (0x2L): loginTop
        flag 2 (0x4L): viewModel.isPwdLogin
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flags 5, 7, 9 (0x20L, 0x80L, 0x200L): safeUnbox(viewModel.isPwdLogin.getValue()) is false
        flags 6, 8, 10 (0x40L, 0x100L, 0x400L): safeUnbox(viewModel.isPwdLogin.getValue()) is true
    flag mapping end*/
}
