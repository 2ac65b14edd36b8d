/*
 * Builds the app's object graph as nested scopes: one root object, an activity-retained scope,
 * per-activity and per-fragment scopes, and a short-lived scope for each ViewModel. Each binding
 * is one case in a provider whose get() switches on an integer id. The call chain is Builder, then
 * retainedComponentBuilder, then activityComponentBuilder, then either fragmentComponentBuilder or
 * getHiltInternalFactoryFactory, which hands out ViewModelCBuilder. Every child keeps a reference
 * to the root, so all ViewModels share one MainRepository. That repository is fed by
 * MainApiService and ApiService, which sit on two Retrofit instances sharing a single
 * OkHttpClient.
 */
package app.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.api.ApiService;
import app.network.api.ApiServiceProvider;
import app.network.api.AuxServiceProvider_ProvideServiceFactory;
import app.network.api.CookieJarProvider_ProvideCookieJarFactory;
import app.network.api.HttpClientFactory;
import app.network.api.InterceptorProvider_ProvideInterceptorFactory;
import app.network.api.MainApiService;
import app.network.api.MainRepository;
import app.network.api.NoticeServiceProvider_ProvideServiceFactory;
import app.network.api.OkHttpClientProvider_ProvideOkHttpClientFactory;
import app.network.api.RetrofitProvider_ProvideRetrofitFactory;
import app.network.api.SecondRetrofitProvider_ProvideRetrofitFactory;
import app.notice.ui.NoticeFragment;
import app.notice.ui.vm.NoticeDetailViewModelKey;
import app.notice.ui.vm.NoticePublishViewModelKey;
import app.notice.ui.vm.NoticeTypeViewModelKey;
import app.notice.ui.vm.NoticeViewModelKey;
import app.service.help.ServiceActViewModelChecked;
import app.service.help.ServiceApplicationChildViewModelChecked;
import app.service.help.ServiceApplicationViewModelChecked;
import app.service.help.ServiceSearchViewModelChecked;
import app.service.help.ServiceSpecialViewModelChecked;
import app.service.help.ServiceViewModelV2Checked;
import app.service.help.ServiceWelfareViewModelChecked;
import app.service.home.ServiceFragment;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import meta.uemapp.common.mvvm.vm.EmptyViewModel;
import meta.uemapp.common.mvvm.vm.EmptyViewModel_HiltModules_KeyModule_ProvideFactory;
import meta.uemapp.gfy.AppApplication;
import meta.uemapp.gfy.MainActivity;
import meta.uemapp.gfy.business.notice.NoticeDetailActivity;
import meta.uemapp.gfy.business.notice.NoticePublishActivity;
import meta.uemapp.gfy.business.notice.NoticeTypeActivity;
import meta.uemapp.gfy.business.notice.vm.NoticeDetailViewModel;
import meta.uemapp.gfy.business.notice.vm.NoticePublishViewModel;
import meta.uemapp.gfy.business.notice.vm.NoticeTypeViewModel;
import meta.uemapp.gfy.business.notice.vm.NoticeViewModel;
import meta.uemapp.gfy.business.service.ServiceActActivity;
import meta.uemapp.gfy.business.service.ServiceApplicationActivity;
import meta.uemapp.gfy.business.service.ServiceApplicationChildActivity;
import meta.uemapp.gfy.business.service.ServiceSearchActivity;
import meta.uemapp.gfy.business.service.ServiceSpecialActivity;
import meta.uemapp.gfy.business.service.ServiceWelfareActivity;
import meta.uemapp.gfy.business.service.vm.ServiceActViewModel;
import meta.uemapp.gfy.business.service.vm.ServiceApplicationChildViewModel;
import meta.uemapp.gfy.business.service.vm.ServiceApplicationViewModel;
import meta.uemapp.gfy.business.service.vm.ServiceSearchViewModel;
import meta.uemapp.gfy.business.service.vm.ServiceSpecialViewModel;
import meta.uemapp.gfy.business.service.vm.ServiceViewModelV2;
import meta.uemapp.gfy.business.service.vm.ServiceWelfareViewModel;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root scope: it owns the module instances and the root providers, and every child scope reads
 * those fields through its singletonCImpl reference.
 */
public final class AppComponent extends AppRootComponent {
    /**
     * Read only when an activity component asks for its ViewModel factory, where it supplies the
     * Application.
     */
    private final dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

    /**
     * Passed to the factories for ids 1, 2, 6 and 7, which build the two Retrofit instances and
     * the two services on top of them.
     */
    private final ApiServiceProvider networkModule;

    /**
     * Passed to the factories for ids 3, 4 and 5, which build the OkHttpClient, its interceptor
     * and its cookie jar.
     */
    private final HttpClientFactory databaseModule;

    /**
     * Each provider field below is assigned once in initialize and wrapped in DoubleCheck, so its
     * factory runs at most once and later get() calls return the cached object.
     */
    private Provider<Interceptor> interceptorProvider;

    private Provider<ClearableCookieJar> cookieJarProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<MainApiService> dataSourceProvider;

    private Provider<MainRepository> repositoryProvider;

    /**
     * Separate from retrofitProvider: this one feeds ApiService (id 6), while retrofitProvider
     * feeds MainApiService (id 1).
     */
    private Provider<Retrofit> retrofit2Provider;

    private Provider<ApiService> localDataSourceProvider;

    /**
     * Field initializers run before the constructor body, so this reference is already set when
     * initialize hands it to each SwitchingProvider.
     */
    private final AppComponent singletonCImpl = this;

    private AppComponent(
        dagger.hilt.android.internal.modules.ApplicationContextModule appModule,
        ApiServiceProvider networkModule,
        HttpClientFactory databaseModule) {

        this.appModule = appModule;
        this.networkModule = networkModule;
        this.databaseModule = databaseModule;
        // Providers read the module fields only on their first get(), so the three assignments
        // above just need to happen before any provider is used.
        initialize(appModule, networkModule, databaseModule);

    }

    /**
     * appModule(...) must be called on the returned builder before build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Contributes no values, so callers always receive an empty immutable set.
        return com.google.common.collect.ImmutableSet.of();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder, and each of its build() calls creates a new
        // ActivityRetainedCImpl tied to this same root.
        return new ActivityRetainedCBuilder(singletonCImpl);
    }

    // Singleton-scoped providers, each backed by a SwitchingProvider id.
    private void initialize(
        final dagger.hilt.android.internal.modules.ApplicationContextModule appModule,
        final ApiServiceProvider networkModule,
        final HttpClientFactory databaseModule) {

        this.interceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 4));
        this.cookieJarProvider = DoubleCheck.provider(new SwitchingProvider<ClearableCookieJar>(singletonCImpl, 5));
        this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
        this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
        this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider<MainApiService>(singletonCImpl, 1));
        this.retrofit2Provider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 7));
        this.localDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 6));
        // Assignment order does not matter because nothing is built here; the first
        // repositoryProvider.get() cascades as 0 → 1 → 2 → 3 → (4, 5), then 6 → 7 → 3, and the
        // second visit to id 3 returns the cached OkHttpClient.
        this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<MainRepository>(singletonCImpl, 0));
    }

    @Override
    public void inject(AppApplication appApplication) {
    }

    /**
     * Only the application module has a setter; build() creates the other two modules itself with
     * their no-argument constructors.
     */
    public static final class Builder {
        private dagger.hilt.android.internal.modules.ApplicationContextModule applicationModule;

        private ApiServiceProvider networkModule;

        private HttpClientFactory databaseModule;

        private Builder() {
        }

        public Builder appModule(dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
            // A null argument fails here with NullPointerException rather than later in build().
            this.applicationModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppRootComponent build() {
            // Throws IllegalStateException when appModule(...) was never called, because the root
            // cannot supply the Application without it.
            Preconditions.checkBuilderRequirement(this.applicationModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
            // Nothing in this builder assigns networkModule or databaseModule, so on this path
            // build() creates them.
            if (this.networkModule == null) {
                this.networkModule = new ApiServiceProvider();
            }
            if (this.databaseModule == null) {
                this.databaseModule = new HttpClientFactory();
            }
            return new AppComponent(applicationModule, networkModule, databaseModule);
        }
    }

    /**
     * Needs no inputs; each build() returns a fresh retained scope that shares the same root.
     */
    private static final class ActivityRetainedCBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final AppComponent singletonCImpl;

        private ActivityRetainedCBuilder(AppComponent singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public AbstractWebBase build() {
            return new ActivityRetainedCImpl(singletonCImpl);
        }
    }

    /**
     * One builder per activity request; activity(...) must be called before build().
     */
    private static final class ActivityCBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private final AppComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private Activity activity;

        private ActivityCBuilder(AppComponent singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // Rejects null at once, so build() never sees a null activity it has already accepted.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public AbstractWebHandler build() {
            // Throws IllegalStateException if activity(...) was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * The component it builds keeps the parent ActivityCImpl, so fragment code reaches the same
     * ViewModel factory set-up as its activity.
     */
    private static final class FragmentCBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private final AppComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentCBuilder(AppComponent singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public AbstractWebPlugin build() {
            // Throws IllegalStateException if fragment(...) was never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Holds the SavedStateHandle for one ViewModel request; the handle reaches only the ViewModels
     * whose constructors take it (ids 3 and 6).
     */
    private static final class ViewModelCBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final AppComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelCBuilder(AppComponent singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public BaseAuthPresenter build() {
            // Throws IllegalStateException if savedStateHandle(...) was never called before
            // build().
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
        }
    }

    /**
     * Retained scope: it holds one lifecycle object and hands out activity builders that all point
     * back to it.
     */
    private static final class ActivityRetainedCImpl extends AbstractWebBase {
        private final AppComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        private Provider<dagger.hilt.android.ActivityRetainedLifecycle> activityRetainedProvider;

        private ActivityRetainedCImpl(AppComponent singletonCImpl) {
            this.singletonCImpl = singletonCImpl;

            initialize();

        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // DoubleCheck makes getActivityRetainedLifecycle return the same lifecycle object on
            // every call for this scope.
            this.activityRetainedProvider = DoubleCheck.provider(new ActivityRetainedProvider<dagger.hilt.android.ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return activityRetainedProvider.get();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // A new builder on each call; every activity component built from it shares this
            // retained instance.
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * Only id 0 is valid here.
         */
        private static final class ActivityRetainedProvider<T> implements Provider<T> {
            private final int switchId;

            private ActivityRetainedProvider(AppComponent singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, int switchId) {

                this.switchId = switchId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (switchId) {
                    case 0:
                    return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

                    // The AssertionError carries the id, so a provider built with an id that has
                    // no case fails on its first get().
                    default: throw new AssertionError(switchId);
                }
            }
        }
    }

    /**
     * One instance per ViewModel request, built from the SavedStateHandle; it exposes a map from
     * ViewModel class name to provider.
     */
    private static final class ViewModelCImpl extends BaseAuthPresenter {
        private final AppComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl = this;

        private final SavedStateHandle savedStateHandle;

        /**
         * These providers are not wrapped in DoubleCheck, so every get() constructs a new
         * ViewModel.
         */
        private Provider<EmptyViewModel> emptyViewModelProvider;

        private Provider<NoticeDetailViewModel> noticeDetailViewModelProvider;

        private Provider<NoticePublishViewModel> noticePublishViewModelProvider;

        private Provider<NoticeTypeViewModel> noticeTypeViewModelProvider;

        private Provider<NoticeViewModel> noticeViewModelProvider;

        private Provider<ServiceActViewModel> serviceActViewModelProvider;

        private Provider<ServiceApplicationChildViewModel> serviceApplicationChildViewModelProvider;

        private Provider<ServiceApplicationViewModel> serviceApplicationViewModelProvider;

        private Provider<ServiceSearchViewModel> serviceSearchViewModelProvider;

        private Provider<ServiceSpecialViewModel> serviceSpecialViewModelProvider;

        private Provider<ServiceViewModelV2> serviceViewModelV2Provider;

        private Provider<ServiceWelfareViewModel> serviceWelfareViewModelProvider;

        private ViewModelCImpl(AppComponent singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.savedStateHandle = savedStateHandleParam;

            initialize(savedStateHandleParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam) {
            // The ids 0 to 11 passed here must match the cases in ViewModelProvider.get; a
            // mismatch builds the wrong type and fails with ClassCastException wherever the result
            // is used as the expected type.
            this.emptyViewModelProvider = new ViewModelProvider<EmptyViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.noticeDetailViewModelProvider = new ViewModelProvider<NoticeDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            this.noticePublishViewModelProvider = new ViewModelProvider<NoticePublishViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            this.noticeTypeViewModelProvider = new ViewModelProvider<NoticeTypeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            this.noticeViewModelProvider = new ViewModelProvider<NoticeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            this.serviceActViewModelProvider = new ViewModelProvider<ServiceActViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            this.serviceApplicationChildViewModelProvider = new ViewModelProvider<ServiceApplicationChildViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            this.serviceApplicationViewModelProvider = new ViewModelProvider<ServiceApplicationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            this.serviceSearchViewModelProvider = new ViewModelProvider<ServiceSearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            this.serviceSpecialViewModelProvider = new ViewModelProvider<ServiceSpecialViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            this.serviceViewModelV2Provider = new ViewModelProvider<ServiceViewModelV2>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            this.serviceWelfareViewModelProvider = new ViewModelProvider<ServiceWelfareViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Keys are fully qualified class names, and a name not listed gets null from Map.get.
            // The raw Provider casts let each typed provider go into a Provider<ViewModel> map.
            // build() throws IllegalArgumentException on a duplicate key. The expected size of 12
            // matches the twelve entries.
            return com.google.common.collect.ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(12).put("meta.uemapp.common.mvvm.vm.EmptyViewModel", ((Provider) emptyViewModelProvider)).put("meta.uemapp.gfy.business.notice.vm.NoticeDetailViewModel", ((Provider) noticeDetailViewModelProvider)).put("meta.uemapp.gfy.business.notice.vm.NoticePublishViewModel", ((Provider) noticePublishViewModelProvider)).put("meta.uemapp.gfy.business.notice.vm.NoticeTypeViewModel", ((Provider) noticeTypeViewModelProvider)).put("meta.uemapp.gfy.business.notice.vm.NoticeViewModel", ((Provider) noticeViewModelProvider)).put("meta.uemapp.gfy.business.service.vm.ServiceActViewModel", ((Provider) serviceActViewModelProvider)).put("meta.uemapp.gfy.business.service.vm.ServiceApplicationChildViewModel", ((Provider) serviceApplicationChildViewModelProvider)).put("meta.uemapp.gfy.business.service.vm.ServiceApplicationViewModel", ((Provider) serviceApplicationViewModelProvider)).put("meta.uemapp.gfy.business.service.vm.ServiceSearchViewModel", ((Provider) serviceSearchViewModelProvider)).put("meta.uemapp.gfy.business.service.vm.ServiceSpecialViewModel", ((Provider) serviceSpecialViewModelProvider)).put("meta.uemapp.gfy.business.service.vm.ServiceViewModelV2", ((Provider) serviceViewModelV2Provider)).put("meta.uemapp.gfy.business.service.vm.ServiceWelfareViewModel", ((Provider) serviceWelfareViewModelProvider)).build();
        }

        /**
         * Builds the ViewModel for its id on each get(), reading the shared repository from the
         * root and the handle from its own ViewModelCImpl.
         */
        private static final class ViewModelProvider<T> implements Provider<T> {
            private final AppComponent singletonCImpl;

            private final ViewModelCImpl viewModelCImpl;

            private final int switchId;

            private ViewModelProvider(AppComponent singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
                    int switchId) {
                this.singletonCImpl = singletonCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.switchId = switchId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Every case except 0 pulls the root's cached MainRepository, so all ViewModels
                // share one repository. For example, id 3 yields new
                // NoticeTypeViewModel(repository, savedStateHandle) and id 6 likewise receives the
                // handle.
                switch (switchId) {
                    case 0:
                    return (T) new EmptyViewModel();

                    case 1:
                    return (T) new NoticeDetailViewModel(singletonCImpl.repositoryProvider.get());

                    case 2:
                    return (T) new NoticePublishViewModel(singletonCImpl.repositoryProvider.get());

                    case 3:
                    return (T) new NoticeTypeViewModel(singletonCImpl.repositoryProvider.get(), viewModelCImpl.savedStateHandle);

                    case 4:
                    return (T) new NoticeViewModel(singletonCImpl.repositoryProvider.get());

                    case 5:
                    return (T) new ServiceActViewModel(singletonCImpl.repositoryProvider.get());

                    case 6:
                    return (T) new ServiceApplicationChildViewModel(singletonCImpl.repositoryProvider.get(), viewModelCImpl.savedStateHandle);

                    case 7:
                    return (T) new ServiceApplicationViewModel(singletonCImpl.repositoryProvider.get());

                    case 8:
                    return (T) new ServiceSearchViewModel(singletonCImpl.repositoryProvider.get());

                    case 9:
                    return (T) new ServiceSpecialViewModel(singletonCImpl.repositoryProvider.get());

                    case 10:
                    return (T) new ServiceViewModelV2(singletonCImpl.repositoryProvider.get());

                    case 11:
                    return (T) new ServiceWelfareViewModel(singletonCImpl.repositoryProvider.get());

                    // Reached only by an id outside 0 to 11; the AssertionError reports that id.
                    default: throw new AssertionError(switchId);
                }
            }
        }
    }

    /**
     * Per-activity scope: it builds the ViewModel factory and the fragment builder, both linked to
     * the same retained scope.
     */
    private static final class ActivityCImpl extends AbstractWebHandler {
        private final AppComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl = this;

        private ActivityCImpl(AppComponent singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;


        }

        @Override
        public void injectServiceSearch(ServiceSearchActivity serviceSearchActivity) {
        }

        @Override
        public void injectServiceSpecial(ServiceSpecialActivity serviceSpecialActivity) {
        }

        @Override
        public void injectServiceWelfare(ServiceWelfareActivity serviceWelfareActivity) {
        }

        @Override
        public void injectServiceApplication(ServiceApplicationActivity serviceApplicationActivity) {
        }

        @Override
        public void injectServiceApplicationChild(
                ServiceApplicationChildActivity serviceApplicationChildActivity) {
        }

        @Override
        public void injectServiceAct(ServiceActActivity serviceActActivity) {
        }

        @Override
        public void inject(NoticePublishActivity noticePublishActivity) {
        }

        @Override
        public void inject(NoticeTypeActivity noticeTypeActivity) {
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
        }

        @Override
        public void inject(NoticeDetailActivity noticeDetailActivity) {
        }

        public Set<String> getViewModelKeys() {
            // Collects one key per ViewModel from helper classes; ImmutableSet.of drops
            // duplicates, so two helpers returning the same key would leave fewer than twelve
            // entries.
            return com.google.common.collect.ImmutableSet.of(EmptyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NoticeDetailViewModelKey.getKey(), NoticePublishViewModelKey.getKey(), NoticeTypeViewModelKey.getKey(), NoticeViewModelKey.getKey(), ServiceActViewModelChecked.getCheckedViewModelName(), ServiceApplicationChildViewModelChecked.getCheckedViewModelName(), ServiceApplicationViewModelChecked.getCheckedViewModelName(), ServiceSearchViewModelChecked.getCheckedViewModelName(), ServiceSpecialViewModelChecked.getCheckedViewModelName(), ServiceViewModelV2Checked.getCheckedViewModelName(), ServiceWelfareViewModelChecked.getCheckedViewModelName());
        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call creates a new factory from the Application, the key set and a fresh
            // ViewModelCBuilder. The builder is passed unbuilt, so a ViewModelCImpl exists only
            // once savedStateHandle(...) and build() are called on it.
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.appModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Each call returns a new builder bound to this activity component.
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }
    }

    /**
     * Holds only its parent activity component, to which it passes ViewModel requests.
     */
    private static final class FragmentCImpl extends AbstractWebPlugin {
        private final ActivityCImpl activityCImpl;

        private FragmentCImpl(AppComponent singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                Fragment fragmentParam) {
            this.activityCImpl = activityCImpl;


        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments get the same keys and ViewModel graph as their activity, though each call
            // still yields a new factory object.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectFragment(ServiceFragment serviceFragment) {
        }

        @Override
        public void inject(NoticeFragment noticeFragment) {
        }
    }

    /**
     * Root-scope factory: each id maps to one binding, and the dependencies it needs come from the
     * root's cached providers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
        private final AppComponent singletonCImpl;

        private final int id;

        private SwitchingProvider(AppComponent singletonCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Ids depend on each other: 0 needs 1 and 6; 1 needs 2; 6 needs 7; both 2 and 7 need
            // 3; and 3 needs 4 and 5.
            switch (id) {
                case 0:
                // The repository combines the services from ids 1 and 6, so building it forces
                // both Retrofit chains on first use.
                return (T) new MainRepository(singletonCImpl.dataSourceProvider.get(), singletonCImpl.localDataSourceProvider.get());

                case 1:
                return (T) AuxServiceProvider_ProvideServiceFactory.provideService(singletonCImpl.networkModule, singletonCImpl.retrofitProvider.get());

                case 2:
                // Uses the shared OkHttpClient from id 3, which is also used by the second
                // Retrofit at id 7.
                return (T) RetrofitProvider_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.networkModule, singletonCImpl.okHttpClientProvider.get());

                case 3:
                // Combines the cached interceptor and cookie jar, so every request through either
                // Retrofit shares one cookie store.
                return (T) OkHttpClientProvider_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.databaseModule, singletonCImpl.interceptorProvider.get(), singletonCImpl.cookieJarProvider.get());

                case 4:
                return (T) InterceptorProvider_ProvideInterceptorFactory.provideInterceptor(singletonCImpl.databaseModule);

                case 5:
                return (T) CookieJarProvider_ProvideCookieJarFactory.provideCookieJar(singletonCImpl.databaseModule);

                case 6:
                return (T) NoticeServiceProvider_ProvideServiceFactory.provideService(singletonCImpl.networkModule, singletonCImpl.retrofit2Provider.get());

                case 7:
                // Built from networkModule, like id 2, but through a separate factory, giving a
                // second Retrofit instance on the same client.
                return (T) SecondRetrofitProvider_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.networkModule, singletonCImpl.okHttpClientProvider.get());

                // Reached only by an id outside 0 to 7; the AssertionError reports that id.
                default: throw new AssertionError(id);
            }
        }
    }
}
