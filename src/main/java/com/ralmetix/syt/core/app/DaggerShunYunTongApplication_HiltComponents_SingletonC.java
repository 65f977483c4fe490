/*
 * Wires the application's Hilt dependency graph: a singleton component at the root, with child
 * components for activity-retained state, activities, fragments, views, view models and services,
 * each a nested class holding references to every ancestor it needs. Objects are made by
 * SwitchingProvider classes that map an integer id to one constructor call and fetch that call's
 * dependencies lazily from sibling provider fields at get() time. Providers wrapped in DoubleCheck
 * build once and then return the same object, so one ObjectBox, KeyValueInfoQuery,
 * UserGlobalConfig and so on are shared across the app, while view-model providers build a new
 * object on every get(). Callers start at builder(), must supply an ApplicationContextModule
 * before build(), and reach child components through the builder methods each component returns.
 */
package com.ralmetix.syt.core.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ralmetix.syt.HostActivity;
import com.ralmetix.syt.HostActivity_MembersInjector;
import com.ralmetix.syt.api.core.ApiManager;
import com.ralmetix.syt.api.repo.AppApiRepo;
import com.ralmetix.syt.core.plugin.location.GeoLocationPlugin;
import com.ralmetix.syt.core.plugin.tencent.WechatPlugin;
import com.ralmetix.syt.core.plugin.tencent.receiver.WechatLoginCallbackReceiver;
import com.ralmetix.syt.core.plugin.tencent.receiver.WechatShareCallbackReceiver;
import com.ralmetix.syt.core.receiver.DataUploadNotifyReceiver;
import com.ralmetix.syt.core.receiver.DataUploadServiceReceiver;
import com.ralmetix.syt.core.service.CommonDataService_MembersInjector;
import com.ralmetix.syt.core.service.ExcavatorReportDataService;
import com.ralmetix.syt.core.service.ExcavatorReportDataService_MembersInjector;
import com.ralmetix.syt.core.service.ExcavatorTimeWorkDataService;
import com.ralmetix.syt.core.service.ExcavatorTimeWorkDataService_MembersInjector;
import com.ralmetix.syt.core.service.ExcavatorTimesWorkDataService;
import com.ralmetix.syt.core.service.ExcavatorTimesWorkDataService_MembersInjector;
import com.ralmetix.syt.core.service.MuckCarsCheckInWOrkDataService;
import com.ralmetix.syt.core.service.MuckCarsCheckInWOrkDataService_MembersInjector;
import com.ralmetix.syt.core.service.MuckCarsWorkDataService;
import com.ralmetix.syt.core.service.MuckCarsWorkDataService_MembersInjector;
import com.ralmetix.syt.core.service.PetroleumWorkDataService;
import com.ralmetix.syt.core.service.PetroleumWorkDataService_MembersInjector;
import com.ralmetix.syt.data.app.AppGlobalConfig;
import com.ralmetix.syt.data.app.UserGlobalConfig;
import com.ralmetix.syt.data.obx.ObjectBox;
import com.ralmetix.syt.data.obx.query.other.KeyValueInfoQuery;
import com.ralmetix.syt.data.obx.query.record.ExcavatorReportRecordInfoQuery;
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimeRecordInfoQuery;
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimesRecordInfoQuery;
import com.ralmetix.syt.data.obx.query.record.MuckCarsCheckInRecordInfoQuery;
import com.ralmetix.syt.data.obx.query.record.MuckCarsRecordInfoQuery;
import com.ralmetix.syt.data.obx.query.record.PetroleumRecordInfoQuery;
import com.ralmetix.syt.ui.common.activity.SweepBarActivity;
import com.ralmetix.syt.uim.common.WebViewModel;
import com.ralmetix.syt.uim.common.WebViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.excavator.ExcavatorReportRecordViewModel;
import com.ralmetix.syt.uim.excavator.ExcavatorReportRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel;
import com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.excavator.ExcavatorSettingsViewModel;
import com.ralmetix.syt.uim.excavator.ExcavatorSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkDeclareDataViewModel;
import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkRecordViewModel;
import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel;
import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkDeclareDataViewModel;
import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkRecordViewModel;
import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkViewModel;
import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.excavator.ExcavatorViewModel;
import com.ralmetix.syt.uim.excavator.ExcavatorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.main.HomeViewModel;
import com.ralmetix.syt.uim.main.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.muckcars.MuckCarsCheckInRecordViewModel;
import com.ralmetix.syt.uim.muckcars.MuckCarsCheckInRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.muckcars.MuckCarsCheckInViewModel;
import com.ralmetix.syt.uim.muckcars.MuckCarsCheckInViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.muckcars.MuckCarsSettingsViewModel;
import com.ralmetix.syt.uim.muckcars.MuckCarsSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.muckcars.MuckCarsViewModel;
import com.ralmetix.syt.uim.muckcars.MuckCarsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.muckcars.MuckCarsWorkRecordViewModel;
import com.ralmetix.syt.uim.muckcars.MuckCarsWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.muckcars.MuckCarsWorkViewModel;
import com.ralmetix.syt.uim.muckcars.MuckCarsWorkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.muckcars.dialog.MuckCarsDeclareDataViewModel;
import com.ralmetix.syt.uim.muckcars.dialog.MuckCarsDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.other.AppSettingsViewModel;
import com.ralmetix.syt.uim.other.AppSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.other.ProjectChooseViewModel;
import com.ralmetix.syt.uim.other.ProjectChooseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.pretroleum.PetroleumBarcodeViewModel;
import com.ralmetix.syt.uim.pretroleum.PetroleumBarcodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.pretroleum.PetroleumSettingsViewModel;
import com.ralmetix.syt.uim.pretroleum.PetroleumSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.pretroleum.PetroleumViewModel;
import com.ralmetix.syt.uim.pretroleum.PetroleumViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.pretroleum.PetroleumWorkRecordPagerViewModel;
import com.ralmetix.syt.uim.pretroleum.PetroleumWorkRecordPagerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.pretroleum.PetroleumWorkRecordViewModel;
import com.ralmetix.syt.uim.pretroleum.PetroleumWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel;
import com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.sign.LoginViewModel;
import com.ralmetix.syt.uim.sign.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.uim.sign.RegisterViewModel;
import com.ralmetix.syt.uim.sign.RegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralmetix.syt.utils.base.CacheManager;
import com.ralmetix.syt.utils.net.NetworkStateMonitor;
import com.ralmetix.syt.wxapi.WXEntryActivity;
import com.ralmetix.syt.wxapi.WXEntryActivity_MembersInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds the whole graph as nested classes; the private constructor means the only entry is
 * builder(), and every component is reached from the SingletonCImpl that build() returns.
 */
public final class DaggerShunYunTongApplication_HiltComponents_SingletonC {
  private DaggerShunYunTongApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns an independent builder, and each build() makes a new SingletonCImpl with its
   * own DoubleCheck providers, so two builds give two separate sets of singletons that share
   * nothing.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() refuses to continue while
     * it is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The argument is thrown away, but a null still throws NullPointerException here, so passing
      // null is an error even though the call has no other effect.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is rejected at once with NullPointerException, so build() can only see null when this
      // setter was never called; calling it twice keeps the second module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ShunYunTongApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was skipped;
      // the context-based bindings below, such as ApiManager, ObjectBox, WechatPlugin,
      // CacheManager and NetworkStateMonitor, all read this module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Constructing SingletonCImpl only assigns providers; no application object exists until
      // something calls a provider's get() or an inject method.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Makes activity-retained components, which need nothing but the singleton parent, so build()
   * has no required inputs and each call yields a fresh component with its own retained lifecycle.
   */
  private static final class ActivityRetainedCBuilder implements ShunYunTongApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ShunYunTongApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builder for one activity's component; it carries the singleton and retained parents given when
   * activityComponentBuilder() was called, and only the activity itself is supplied here.
   */
  private static final class ActivityCBuilder implements ShunYunTongApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity fails here with NullPointerException rather than later in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ShunYunTongApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity(...) was never called before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * A fragment component is always a child of one activity component, so this builder carries the
   * singleton, retained and activity parents and only adds the fragment.
   */
  private static final class FragmentCBuilder implements ShunYunTongApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Same contract as the other setters: null throws NullPointerException here, and build()
      // throws IllegalStateException if this was never called.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ShunYunTongApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Sits one level below a fragment component and carries all four ancestors, so anything it would
   * need can be reached from the singleton, retained, activity or fragment levels.
   */
  private static final class ViewWithFragmentCBuilder implements ShunYunTongApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected here; build() separately checks that a view was set at all.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ShunYunTongApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Used for views tied straight to an activity rather than to a fragment, so its parents stop at
   * the activity level.
   */
  private static final class ViewCBuilder implements ShunYunTongApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null is rejected here; build() separately checks that a view was set at all.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ShunYunTongApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds the per-view-model component from the singleton and activity-retained parents only;
   * with no activity parent, view models draw every dependency from singleton bindings, as the
   * SwitchingProvider cases in ViewModelCImpl show.
   */
  private static final class ViewModelCBuilder implements ShunYunTongApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null handles are rejected immediately; build() still requires both this and
      // viewModelLifecycle(...).
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ShunYunTongApplication_HiltComponents.ViewModelC build() {
      // Both inputs are required; this check runs first, so a builder missing both reports
      // SavedStateHandle in its IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Service components hang straight off the singleton component, so the injected services can
   * only receive singleton-level objects.
   */
  private static final class ServiceCBuilder implements ShunYunTongApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected here; build() throws IllegalStateException if no service was set.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ShunYunTongApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Adds no bindings and no inject methods of its own; it only keeps its ancestor components.
   */
  private static final class ViewWithFragmentCImpl extends ShunYunTongApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference set by a field initializer, which Java runs before the constructor body.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component; it adds nothing of its own and defers view-model setup to its
   * activity.
   */
  private static final class FragmentCImpl extends ShunYunTongApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Assigned before the constructor body runs, so viewWithFragmentComponentBuilder() can hand
     * this component to child builders.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's view-model factory setup, so a fragment sees the same 29
      // view-model keys as its host activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call gives a new builder capturing this fragment component and its ancestors as
      // parents.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Activity-level view component; it holds only its ancestors and exposes no bindings.
   */
  private static final class ViewCImpl extends ShunYunTongApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity component: injects HostActivity and WXEntryActivity, owns one
   * DataUploadServiceReceiver per activity component, and produces the view-model, fragment and
   * view builders.
   */
  private static final class ActivityCImpl extends ShunYunTongApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Field initializers run before the constructor body, so this is non-null when initialize()
     * passes it into the SwitchingProvider.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Assigned in initialize(); because of the DoubleCheck wrapper, every get() within this
     * activity component returns one receiver, while another activity component gets its own.
     */
    private Provider<com.ralmetix.syt.core.receiver.DataUploadServiceReceiver> dataUploadServiceReceiverProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs after both parent fields are set; the provider it creates captures those fields.
      initialize(activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // Id 0 is the only case in this component's SwitchingProvider; the DoubleCheck wrapper makes
      // the first get() build the receiver and later calls return that same object, with creation
      // synchronized so concurrent first calls still yield one.
      this.dataUploadServiceReceiverProvider = DoubleCheck.provider(new SwitchingProvider<com.ralmetix.syt.core.receiver.DataUploadServiceReceiver>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    @Override
    public void injectHostActivity(HostActivity arg0) {
      // Public entry point required by the ActivityC contract; the work is in injectHostActivity2.
      injectHostActivity2(arg0);
    }

    /**
     * SweepBarActivity has no members to set, so this method does nothing.
     */
    @Override
    public void injectSweepBarActivity(SweepBarActivity arg0) {
    }

    @Override
    public void injectWXEntryActivity(WXEntryActivity arg0) {
      // Delegates to the helper, which sets the single WechatPlugin member.
      injectWXEntryActivity2(arg0);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call from the view-model key set and a fresh
      // ViewModelCBuilder; a view model can be built through this graph only when its key is in
      // that set.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Presized for 29 keys, one per view model; this set and getHiltViewModelMap in
      // ViewModelCImpl cover the same 29 classes, so adding a view model needs an entry in both
      // plus a SwitchingProvider case and a provider field.
      return SetBuilder.<String>newSetBuilder(29).add(AppSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExcavatorReportRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExcavatorReportViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExcavatorSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExcavatorTimeWorkDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExcavatorTimeWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExcavatorTimeWorkViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExcavatorTimesWorkDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExcavatorTimesWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExcavatorTimesWorkViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExcavatorViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MuckCarsCheckInRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MuckCarsCheckInViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MuckCarsDeclareDataViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MuckCarsSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MuckCarsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MuckCarsWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MuckCarsWorkViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PetroleumBarcodeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PetroleumSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PetroleumViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PetroleumWorkRecordPagerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PetroleumWorkRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PetroleumWorkViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProjectChooseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WebViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // New builder per call, so each view model gets its own ViewModelCImpl holding the same
      // singleton and retained parents.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment gets a new builder tied to this activity component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Four members come from singleton providers and are shared app-wide; only the
     * DataUploadServiceReceiver is per activity component. Each get() on a not-yet-built singleton
     * also builds its dependencies, e.g. appGlobalConfig first creates KeyValueInfoQuery and
     * ObjectBox.
     */
    private HostActivity injectHostActivity2(HostActivity instance) {
      HostActivity_MembersInjector.injectAppGlobalConfig(instance, singletonCImpl.appGlobalConfigProvider.get());
      HostActivity_MembersInjector.injectUserGlobalConfig(instance, singletonCImpl.userGlobalConfigProvider.get());
      HostActivity_MembersInjector.injectNetworkStateMonitor(instance, singletonCImpl.networkStateMonitorProvider.get());
      HostActivity_MembersInjector.injectGeoLocationPlugin(instance, singletonCImpl.geoLocationPluginProvider.get());
      // Reads this component's own cached provider, so repeated injection into activities of this
      // same component gives the same receiver instance.
      HostActivity_MembersInjector.injectDataUploadServiceReceiver(instance, dataUploadServiceReceiverProvider.get());
      return instance;
    }

    private WXEntryActivity injectWXEntryActivity2(WXEntryActivity instance) {
      // The WechatPlugin here is the app-wide singleton, the same object LoginViewModel and the
      // application receive.
      WXEntryActivity_MembersInjector.injectWechatPlugin(instance, singletonCImpl.wechatPluginProvider.get());
      return instance;
    }

    /**
     * One provider class for all of this component's bindings, picked by id; the fields hold the
     * parents a case might read, though the only case needs none.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // The id fixed at construction chooses the binding; the unchecked cast to T holds only if
        // the id matches the T the provider was created with.
        switch (id) {
          case 0: // com.ralmetix.syt.core.receiver.DataUploadServiceReceiver 
          return (T) new DataUploadServiceReceiver();

          // An id not handled above fails fast with AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-view-model component holding 29 unscoped providers and the class-name map used to look
   * them up.
   */
  private static final class ViewModelCImpl extends ShunYunTongApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these providers is wrapped in DoubleCheck, so every get() constructs a new view
     * model; this component keeps no instance, and any reuse depends on whatever stores the
     * result.
     */
    private Provider<AppSettingsViewModel> appSettingsViewModelProvider;

    private Provider<ExcavatorReportRecordViewModel> excavatorReportRecordViewModelProvider;

    private Provider<ExcavatorReportViewModel> excavatorReportViewModelProvider;

    private Provider<ExcavatorSettingsViewModel> excavatorSettingsViewModelProvider;

    private Provider<ExcavatorTimeWorkDeclareDataViewModel> excavatorTimeWorkDeclareDataViewModelProvider;

    private Provider<ExcavatorTimeWorkRecordViewModel> excavatorTimeWorkRecordViewModelProvider;

    private Provider<ExcavatorTimeWorkViewModel> excavatorTimeWorkViewModelProvider;

    private Provider<ExcavatorTimesWorkDeclareDataViewModel> excavatorTimesWorkDeclareDataViewModelProvider;

    private Provider<ExcavatorTimesWorkRecordViewModel> excavatorTimesWorkRecordViewModelProvider;

    private Provider<ExcavatorTimesWorkViewModel> excavatorTimesWorkViewModelProvider;

    private Provider<ExcavatorViewModel> excavatorViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MuckCarsCheckInRecordViewModel> muckCarsCheckInRecordViewModelProvider;

    private Provider<MuckCarsCheckInViewModel> muckCarsCheckInViewModelProvider;

    private Provider<MuckCarsDeclareDataViewModel> muckCarsDeclareDataViewModelProvider;

    private Provider<MuckCarsSettingsViewModel> muckCarsSettingsViewModelProvider;

    private Provider<MuckCarsViewModel> muckCarsViewModelProvider;

    private Provider<MuckCarsWorkRecordViewModel> muckCarsWorkRecordViewModelProvider;

    private Provider<MuckCarsWorkViewModel> muckCarsWorkViewModelProvider;

    private Provider<PetroleumBarcodeViewModel> petroleumBarcodeViewModelProvider;

    private Provider<PetroleumSettingsViewModel> petroleumSettingsViewModelProvider;

    private Provider<PetroleumViewModel> petroleumViewModelProvider;

    private Provider<PetroleumWorkRecordPagerViewModel> petroleumWorkRecordPagerViewModelProvider;

    private Provider<PetroleumWorkRecordViewModel> petroleumWorkRecordViewModelProvider;

    private Provider<PetroleumWorkViewModel> petroleumWorkViewModelProvider;

    private Provider<ProjectChooseViewModel> projectChooseViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<WebViewModel> webViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Runs after both parent fields are set, since each SwitchingProvider captures them.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 28 must match the case labels in SwitchingProvider.get below; for example, id 2
      // on excavatorReportViewModelProvider builds ExcavatorReportViewModel from AppGlobalConfig,
      // UserGlobalConfig and the ExcavatorReportRecordInfoQuery singleton.
      this.appSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.excavatorReportRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.excavatorReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.excavatorSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.excavatorTimeWorkDeclareDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.excavatorTimeWorkRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.excavatorTimeWorkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.excavatorTimesWorkDeclareDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.excavatorTimesWorkRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.excavatorTimesWorkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.excavatorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.muckCarsCheckInRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.muckCarsCheckInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.muckCarsDeclareDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.muckCarsSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.muckCarsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.muckCarsWorkRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.muckCarsWorkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.petroleumBarcodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.petroleumSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.petroleumViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.petroleumWorkRecordPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.petroleumWorkRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.petroleumWorkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.projectChooseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.webViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class-name strings mapped to the providers above; the raw
      // Provider casts are needed because Java generics are invariant, so a
      // Provider<AppSettingsViewModel> is not a Provider<ViewModel> without them.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(29).put("com.ralmetix.syt.uim.other.AppSettingsViewModel", ((Provider) appSettingsViewModelProvider)).put("com.ralmetix.syt.uim.excavator.ExcavatorReportRecordViewModel", ((Provider) excavatorReportRecordViewModelProvider)).put("com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel", ((Provider) excavatorReportViewModelProvider)).put("com.ralmetix.syt.uim.excavator.ExcavatorSettingsViewModel", ((Provider) excavatorSettingsViewModelProvider)).put("com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkDeclareDataViewModel", ((Provider) excavatorTimeWorkDeclareDataViewModelProvider)).put("com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkRecordViewModel", ((Provider) excavatorTimeWorkRecordViewModelProvider)).put("com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel", ((Provider) excavatorTimeWorkViewModelProvider)).put("com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkDeclareDataViewModel", ((Provider) excavatorTimesWorkDeclareDataViewModelProvider)).put("com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkRecordViewModel", ((Provider) excavatorTimesWorkRecordViewModelProvider)).put("com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkViewModel", ((Provider) excavatorTimesWorkViewModelProvider)).put("com.ralmetix.syt.uim.excavator.ExcavatorViewModel", ((Provider) excavatorViewModelProvider)).put("com.ralmetix.syt.uim.main.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.ralmetix.syt.uim.sign.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.ralmetix.syt.uim.muckcars.MuckCarsCheckInRecordViewModel", ((Provider) muckCarsCheckInRecordViewModelProvider)).put("com.ralmetix.syt.uim.muckcars.MuckCarsCheckInViewModel", ((Provider) muckCarsCheckInViewModelProvider)).put("com.ralmetix.syt.uim.muckcars.dialog.MuckCarsDeclareDataViewModel", ((Provider) muckCarsDeclareDataViewModelProvider)).put("com.ralmetix.syt.uim.muckcars.MuckCarsSettingsViewModel", ((Provider) muckCarsSettingsViewModelProvider)).put("com.ralmetix.syt.uim.muckcars.MuckCarsViewModel", ((Provider) muckCarsViewModelProvider)).put("com.ralmetix.syt.uim.muckcars.MuckCarsWorkRecordViewModel", ((Provider) muckCarsWorkRecordViewModelProvider)).put("com.ralmetix.syt.uim.muckcars.MuckCarsWorkViewModel", ((Provider) muckCarsWorkViewModelProvider)).put("com.ralmetix.syt.uim.pretroleum.PetroleumBarcodeViewModel", ((Provider) petroleumBarcodeViewModelProvider)).put("com.ralmetix.syt.uim.pretroleum.PetroleumSettingsViewModel", ((Provider) petroleumSettingsViewModelProvider)).put("com.ralmetix.syt.uim.pretroleum.PetroleumViewModel", ((Provider) petroleumViewModelProvider)).put("com.ralmetix.syt.uim.pretroleum.PetroleumWorkRecordPagerViewModel", ((Provider) petroleumWorkRecordPagerViewModelProvider)).put("com.ralmetix.syt.uim.pretroleum.PetroleumWorkRecordViewModel", ((Provider) petroleumWorkRecordViewModelProvider)).put("com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel", ((Provider) petroleumWorkViewModelProvider)).put("com.ralmetix.syt.uim.other.ProjectChooseViewModel", ((Provider) projectChooseViewModelProvider)).put("com.ralmetix.syt.uim.sign.RegisterViewModel", ((Provider) registerViewModelProvider)).put("com.ralmetix.syt.uim.common.WebViewModel", ((Provider) webViewModelProvider)).build();
    }

    /**
     * Single provider class for all 29 view models, chosen by id; each get() reads singleton
     * providers through singletonCImpl at call time.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Each case pulls shared singletons and builds a new view model; e.g. id 12 makes
        // LoginViewModel from the one AppApiRepo, WechatPlugin, AppGlobalConfig and
        // UserGlobalConfig, creating any of them not yet built.
        switch (id) {
          case 0: // com.ralmetix.syt.uim.other.AppSettingsViewModel 
          // The Context comes from the module supplied to the singleton builder; the other three
          // arguments are app-wide singletons.
          return (T) new AppSettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appApiRepoProvider.get(), singletonCImpl.userGlobalConfigProvider.get(), singletonCImpl.geoLocationPluginProvider.get());

          case 1: // com.ralmetix.syt.uim.excavator.ExcavatorReportRecordViewModel 
          // Receives the same ExcavatorReportRecordInfoQuery instance as ExcavatorReportViewModel
          // (case 2), because that query provider is DoubleCheck-wrapped.
          return (T) new ExcavatorReportRecordViewModel(singletonCImpl.excavatorReportRecordInfoQueryProvider.get());

          case 2: // com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel 
          return (T) new ExcavatorReportViewModel(singletonCImpl.appGlobalConfigProvider.get(), singletonCImpl.userGlobalConfigProvider.get(), singletonCImpl.excavatorReportRecordInfoQueryProvider.get());

          case 3: // com.ralmetix.syt.uim.excavator.ExcavatorSettingsViewModel 
          return (T) new ExcavatorSettingsViewModel(singletonCImpl.userGlobalConfigProvider.get());

          case 4: // com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkDeclareDataViewModel 
          return (T) new ExcavatorTimeWorkDeclareDataViewModel(singletonCImpl.userGlobalConfigProvider.get());

          case 5: // com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkRecordViewModel 
          // Shares one ExcavatorTimeRecordInfoQuery with ExcavatorTimeWorkViewModel in case 6.
          return (T) new ExcavatorTimeWorkRecordViewModel(singletonCImpl.excavatorTimeRecordInfoQueryProvider.get());

          case 6: // com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel 
          return (T) new ExcavatorTimeWorkViewModel(singletonCImpl.appGlobalConfigProvider.get(), singletonCImpl.userGlobalConfigProvider.get(), singletonCImpl.excavatorTimeRecordInfoQueryProvider.get());

          case 7: // com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkDeclareDataViewModel 
          return (T) new ExcavatorTimesWorkDeclareDataViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appGlobalConfigProvider.get(), singletonCImpl.userGlobalConfigProvider.get());

          case 8: // com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkRecordViewModel 
          // Shares one ExcavatorTimesRecordInfoQuery with ExcavatorTimesWorkViewModel in case 9.
          return (T) new ExcavatorTimesWorkRecordViewModel(singletonCImpl.excavatorTimesRecordInfoQueryProvider.get());

          case 9: // com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkViewModel 
          return (T) new ExcavatorTimesWorkViewModel(singletonCImpl.appGlobalConfigProvider.get(), singletonCImpl.userGlobalConfigProvider.get(), singletonCImpl.excavatorTimesRecordInfoQueryProvider.get());

          case 10: // com.ralmetix.syt.uim.excavator.ExcavatorViewModel 
          return (T) new ExcavatorViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appApiRepoProvider.get(), singletonCImpl.userGlobalConfigProvider.get());

          case 11: // com.ralmetix.syt.uim.main.HomeViewModel 
          return (T) new HomeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appApiRepoProvider.get(), singletonCImpl.userGlobalConfigProvider.get());

          case 12: // com.ralmetix.syt.uim.sign.LoginViewModel 
          return (T) new LoginViewModel(singletonCImpl.appApiRepoProvider.get(), singletonCImpl.wechatPluginProvider.get(), singletonCImpl.appGlobalConfigProvider.get(), singletonCImpl.userGlobalConfigProvider.get());

          case 13: // com.ralmetix.syt.uim.muckcars.MuckCarsCheckInRecordViewModel 
          // Shares one MuckCarsCheckInRecordInfoQuery with MuckCarsCheckInViewModel in case 14.
          return (T) new MuckCarsCheckInRecordViewModel(singletonCImpl.muckCarsCheckInRecordInfoQueryProvider.get());

          case 14: // com.ralmetix.syt.uim.muckcars.MuckCarsCheckInViewModel 
          return (T) new MuckCarsCheckInViewModel(singletonCImpl.userGlobalConfigProvider.get(), singletonCImpl.muckCarsCheckInRecordInfoQueryProvider.get());

          case 15: // com.ralmetix.syt.uim.muckcars.dialog.MuckCarsDeclareDataViewModel 
          return (T) new MuckCarsDeclareDataViewModel(singletonCImpl.appGlobalConfigProvider.get(), singletonCImpl.userGlobalConfigProvider.get());

          case 16: // com.ralmetix.syt.uim.muckcars.MuckCarsSettingsViewModel 
          return (T) new MuckCarsSettingsViewModel(singletonCImpl.userGlobalConfigProvider.get());

          case 17: // com.ralmetix.syt.uim.muckcars.MuckCarsViewModel 
          return (T) new MuckCarsViewModel(singletonCImpl.geoLocationPluginProvider.get(), singletonCImpl.appApiRepoProvider.get(), singletonCImpl.userGlobalConfigProvider.get());

          case 18: // com.ralmetix.syt.uim.muckcars.MuckCarsWorkRecordViewModel 
          return (T) new MuckCarsWorkRecordViewModel(singletonCImpl.muckCarsRecordInfoQueryProvider.get());

          case 19: // com.ralmetix.syt.uim.muckcars.MuckCarsWorkViewModel 
          // Takes the most dependencies of any view model here, five: the Context plus four
          // singletons, and shares its MuckCarsRecordInfoQuery with MuckCarsWorkRecordViewModel in
          // case 18.
          return (T) new MuckCarsWorkViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.geoLocationPluginProvider.get(), singletonCImpl.appGlobalConfigProvider.get(), singletonCImpl.userGlobalConfigProvider.get(), singletonCImpl.muckCarsRecordInfoQueryProvider.get());

          case 20: // com.ralmetix.syt.uim.pretroleum.PetroleumBarcodeViewModel 
          return (T) new PetroleumBarcodeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userGlobalConfigProvider.get());

          case 21: // com.ralmetix.syt.uim.pretroleum.PetroleumSettingsViewModel 
          return (T) new PetroleumSettingsViewModel(singletonCImpl.userGlobalConfigProvider.get());

          case 22: // com.ralmetix.syt.uim.pretroleum.PetroleumViewModel 
          return (T) new PetroleumViewModel(singletonCImpl.appApiRepoProvider.get(), singletonCImpl.userGlobalConfigProvider.get());

          case 23: // com.ralmetix.syt.uim.pretroleum.PetroleumWorkRecordPagerViewModel 
          // Shares one PetroleumRecordInfoQuery with PetroleumWorkViewModel in case 25.
          return (T) new PetroleumWorkRecordPagerViewModel(singletonCImpl.petroleumRecordInfoQueryProvider.get());

          case 24: // com.ralmetix.syt.uim.pretroleum.PetroleumWorkRecordViewModel 
          // No constructor arguments, so getting this one builds no singletons.
          return (T) new PetroleumWorkRecordViewModel();

          case 25: // com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel 
          return (T) new PetroleumWorkViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appGlobalConfigProvider.get(), singletonCImpl.userGlobalConfigProvider.get(), singletonCImpl.petroleumRecordInfoQueryProvider.get());

          case 26: // com.ralmetix.syt.uim.other.ProjectChooseViewModel 
          return (T) new ProjectChooseViewModel(singletonCImpl.appApiRepoProvider.get(), singletonCImpl.userGlobalConfigProvider.get());

          case 27: // com.ralmetix.syt.uim.sign.RegisterViewModel 
          return (T) new RegisterViewModel(singletonCImpl.appApiRepoProvider.get());

          case 28: // com.ralmetix.syt.uim.common.WebViewModel 
          // No constructor arguments; like case 24, it can be built without touching any
          // singleton.
          return (T) new WebViewModel();

          // Only reachable with an id outside 0 to 28; it throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that survives with an activity's retained state; it owns one
   * ActivityRetainedLifecycle and makes activity components.
   */
  private static final class ActivityRetainedCImpl extends ShunYunTongApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Set before the constructor body, so initialize() and activityComponentBuilder() can pass it
     * on.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle a single object for this retained component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component made here shares this retained component and its lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same lifecycle on every call for this component.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the other providers, with one case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle object comes from the Hilt library's own factory method, not from a
          // constructor in this graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component: injects the six data services, each getting a UserGlobalConfig and an
   * AppApiRepo from the singleton component.
   */
  private static final class ServiceCImpl extends ShunYunTongApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectExcavatorReportDataService(ExcavatorReportDataService arg0) {
      // Each public inject method delegates to a private helper that sets the members and returns
      // the same instance.
      injectExcavatorReportDataService2(arg0);
    }

    @Override
    public void injectExcavatorTimeWorkDataService(ExcavatorTimeWorkDataService arg0) {
      injectExcavatorTimeWorkDataService2(arg0);
    }

    @Override
    public void injectExcavatorTimesWorkDataService(ExcavatorTimesWorkDataService arg0) {
      injectExcavatorTimesWorkDataService2(arg0);
    }

    @Override
    public void injectMuckCarsCheckInWOrkDataService(MuckCarsCheckInWOrkDataService arg0) {
      injectMuckCarsCheckInWOrkDataService2(arg0);
    }

    @Override
    public void injectMuckCarsWorkDataService(MuckCarsWorkDataService arg0) {
      injectMuckCarsWorkDataService2(arg0);
    }

    @Override
    public void injectPetroleumWorkDataService(PetroleumWorkDataService arg0) {
      injectPetroleumWorkDataService2(arg0);
    }

    /**
     * The shared CommonDataService injector sets the common UserGlobalConfig first, then the
     * service's own injector sets AppApiRepo; every helper below follows this order.
     */
    private ExcavatorReportDataService injectExcavatorReportDataService2(
        ExcavatorReportDataService instance) {
      // Both values are app-wide singletons, so every service sees the same UserGlobalConfig the
      // activities and view models use.
      CommonDataService_MembersInjector.injectUserGlobalConfig(instance, singletonCImpl.userGlobalConfigProvider.get());
      ExcavatorReportDataService_MembersInjector.injectAppApiRepo(instance, singletonCImpl.appApiRepoProvider.get());
      return instance;
    }

    private ExcavatorTimeWorkDataService injectExcavatorTimeWorkDataService2(
        ExcavatorTimeWorkDataService instance) {
      CommonDataService_MembersInjector.injectUserGlobalConfig(instance, singletonCImpl.userGlobalConfigProvider.get());
      ExcavatorTimeWorkDataService_MembersInjector.injectAppApiRepo(instance, singletonCImpl.appApiRepoProvider.get());
      return instance;
    }

    private ExcavatorTimesWorkDataService injectExcavatorTimesWorkDataService2(
        ExcavatorTimesWorkDataService instance) {
      CommonDataService_MembersInjector.injectUserGlobalConfig(instance, singletonCImpl.userGlobalConfigProvider.get());
      ExcavatorTimesWorkDataService_MembersInjector.injectAppApiRepo(instance, singletonCImpl.appApiRepoProvider.get());
      return instance;
    }

    private MuckCarsCheckInWOrkDataService injectMuckCarsCheckInWOrkDataService2(
        MuckCarsCheckInWOrkDataService instance) {
      CommonDataService_MembersInjector.injectUserGlobalConfig(instance, singletonCImpl.userGlobalConfigProvider.get());
      MuckCarsCheckInWOrkDataService_MembersInjector.injectAppApiRepo(instance, singletonCImpl.appApiRepoProvider.get());
      return instance;
    }

    private MuckCarsWorkDataService injectMuckCarsWorkDataService2(
        MuckCarsWorkDataService instance) {
      CommonDataService_MembersInjector.injectUserGlobalConfig(instance, singletonCImpl.userGlobalConfigProvider.get());
      MuckCarsWorkDataService_MembersInjector.injectAppApiRepo(instance, singletonCImpl.appApiRepoProvider.get());
      return instance;
    }

    private PetroleumWorkDataService injectPetroleumWorkDataService2(
        PetroleumWorkDataService instance) {
      CommonDataService_MembersInjector.injectUserGlobalConfig(instance, singletonCImpl.userGlobalConfigProvider.get());
      PetroleumWorkDataService_MembersInjector.injectAppApiRepo(instance, singletonCImpl.appApiRepoProvider.get());
      return instance;
    }
  }

  /**
   * Root component: sixteen DoubleCheck-wrapped providers, so every object it provides is built at
   * most once per component and shared with all child components.
   */
  private static final class SingletonCImpl extends ShunYunTongApplication_HiltComponents.SingletonC {
    /**
     * Kept so SwitchingProvider cases can fetch the Context through
     * ApplicationContextModule_ProvideContextFactory each time they build something.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Initialized before the constructor body, which matters because initialize() passes it into
     * every SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Declaration order here differs from the id numbers; ids are set only by the
     * SwitchingProvider calls in initialize().
     */
    private Provider<ApiManager> apiManagerProvider;

    private Provider<AppApiRepo> appApiRepoProvider;

    private Provider<ObjectBox> objectBoxProvider;

    private Provider<KeyValueInfoQuery> keyValueInfoQueryProvider;

    private Provider<UserGlobalConfig> userGlobalConfigProvider;

    private Provider<AppGlobalConfig> appGlobalConfigProvider;

    private Provider<WechatPlugin> wechatPluginProvider;

    private Provider<GeoLocationPlugin> geoLocationPluginProvider;

    private Provider<CacheManager> cacheManagerProvider;

    private Provider<ExcavatorReportRecordInfoQuery> excavatorReportRecordInfoQueryProvider;

    private Provider<ExcavatorTimeRecordInfoQuery> excavatorTimeRecordInfoQueryProvider;

    private Provider<ExcavatorTimesRecordInfoQuery> excavatorTimesRecordInfoQueryProvider;

    private Provider<MuckCarsCheckInRecordInfoQuery> muckCarsCheckInRecordInfoQueryProvider;

    private Provider<MuckCarsRecordInfoQuery> muckCarsRecordInfoQueryProvider;

    private Provider<PetroleumRecordInfoQuery> petroleumRecordInfoQueryProvider;

    private Provider<NetworkStateMonitor> networkStateMonitorProvider;

    /**
     * Stores the module before initialize(), though the providers only read it later, on their
     * first get().
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Fields are assigned roughly in dependency order, but only assignment happens here: a case
      // reads the other provider fields when its get() runs, so any get() before this method
      // finishes would see null fields.
      this.apiManagerProvider = DoubleCheck.provider(new SwitchingProvider<ApiManager>(singletonCImpl, 1));
      this.objectBoxProvider = DoubleCheck.provider(new SwitchingProvider<ObjectBox>(singletonCImpl, 4));
      this.keyValueInfoQueryProvider = DoubleCheck.provider(new SwitchingProvider<KeyValueInfoQuery>(singletonCImpl, 3));
      this.userGlobalConfigProvider = DoubleCheck.provider(new SwitchingProvider<UserGlobalConfig>(singletonCImpl, 2));
      // Id 0: AppApiRepo. Its first get() builds ApiManager (id 1) and UserGlobalConfig (id 2),
      // which builds KeyValueInfoQuery (id 3), which builds ObjectBox (id 4).
      this.appApiRepoProvider = DoubleCheck.provider(new SwitchingProvider<AppApiRepo>(singletonCImpl, 0));
      this.appGlobalConfigProvider = DoubleCheck.provider(new SwitchingProvider<AppGlobalConfig>(singletonCImpl, 5));
      this.wechatPluginProvider = DoubleCheck.provider(new SwitchingProvider<WechatPlugin>(singletonCImpl, 6));
      this.geoLocationPluginProvider = DoubleCheck.provider(new SwitchingProvider<GeoLocationPlugin>(singletonCImpl, 7));
      this.cacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<CacheManager>(singletonCImpl, 8));
      this.excavatorReportRecordInfoQueryProvider = DoubleCheck.provider(new SwitchingProvider<ExcavatorReportRecordInfoQuery>(singletonCImpl, 9));
      this.excavatorTimeRecordInfoQueryProvider = DoubleCheck.provider(new SwitchingProvider<ExcavatorTimeRecordInfoQuery>(singletonCImpl, 10));
      this.excavatorTimesRecordInfoQueryProvider = DoubleCheck.provider(new SwitchingProvider<ExcavatorTimesRecordInfoQuery>(singletonCImpl, 11));
      this.muckCarsCheckInRecordInfoQueryProvider = DoubleCheck.provider(new SwitchingProvider<MuckCarsCheckInRecordInfoQuery>(singletonCImpl, 12));
      this.muckCarsRecordInfoQueryProvider = DoubleCheck.provider(new SwitchingProvider<MuckCarsRecordInfoQuery>(singletonCImpl, 13));
      this.petroleumRecordInfoQueryProvider = DoubleCheck.provider(new SwitchingProvider<PetroleumRecordInfoQuery>(singletonCImpl, 14));
      // Id 15 is the highest; any new singleton binding needs a new id, a case in
      // SwitchingProvider.get and a field assigned here.
      this.networkStateMonitorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkStateMonitor>(singletonCImpl, 15));
    }

    @Override
    public void injectShunYunTongApplication(ShunYunTongApplication shunYunTongApplication) {
      // Delegates to the helper, which sets six members.
      injectShunYunTongApplication2(shunYunTongApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an immutable empty set, so this component supplies no value for that flag.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new retained-component builder on top of this singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new service-component builder on top of this singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public AppApiRepo provideAppApiRepo() {
      // Each accessor below returns the cached singleton, building it and its dependencies on the
      // first call.
      return appApiRepoProvider.get();
    }

    @Override
    public UserGlobalConfig provideUserGlobalConfig() {
      return userGlobalConfigProvider.get();
    }

    @Override
    public GeoLocationPlugin provideAMapLocationPlugin() {
      // Despite the method name, it returns the same GeoLocationPlugin singleton injected
      // elsewhere.
      return geoLocationPluginProvider.get();
    }

    @Override
    public AppGlobalConfig provideAppGlobalConfig() {
      return appGlobalConfigProvider.get();
    }

    @Override
    public ExcavatorReportRecordInfoQuery provideExcavatorReportRecordInfoQuery() {
      return excavatorReportRecordInfoQueryProvider.get();
    }

    @Override
    public ExcavatorTimeRecordInfoQuery provideExcavatorTimeRecordInfoQuery() {
      return excavatorTimeRecordInfoQueryProvider.get();
    }

    @Override
    public ExcavatorTimesRecordInfoQuery provideExcavatorTimesRecordInfoQuery() {
      return excavatorTimesRecordInfoQueryProvider.get();
    }

    @Override
    public MuckCarsCheckInRecordInfoQuery provideMuckCarsCheckInRecordInfoQuery() {
      return muckCarsCheckInRecordInfoQueryProvider.get();
    }

    @Override
    public MuckCarsRecordInfoQuery provideMuckCarsRecordInfoQuery() {
      return muckCarsRecordInfoQueryProvider.get();
    }

    @Override
    public PetroleumRecordInfoQuery providePetroleumRecordInfoQuery() {
      return petroleumRecordInfoQueryProvider.get();
    }

    /**
     * The order of these get() calls fixes the order singletons are first built here: ObjectBox
     * first, then AppGlobalConfig (building KeyValueInfoQuery on that ObjectBox), then
     * UserGlobalConfig (reusing that KeyValueInfoQuery), WechatPlugin, GeoLocationPlugin (reusing
     * AppGlobalConfig) and CacheManager.
     */
    private ShunYunTongApplication injectShunYunTongApplication2(ShunYunTongApplication instance) {
      ShunYunTongApplication_MembersInjector.injectObjectBox(instance, objectBoxProvider.get());
      ShunYunTongApplication_MembersInjector.injectAppGlobalConfig(instance, appGlobalConfigProvider.get());
      ShunYunTongApplication_MembersInjector.injectUserGlobalConfig(instance, userGlobalConfigProvider.get());
      ShunYunTongApplication_MembersInjector.injectWechatPlugin(instance, wechatPluginProvider.get());
      ShunYunTongApplication_MembersInjector.injectGeoLocationPlugin(instance, geoLocationPluginProvider.get());
      ShunYunTongApplication_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
      return instance;
    }

    /**
     * The four receiver inject methods below have no members to set and do nothing.
     */
    @Override
    public void injectWechatShareCallbackReceiver(WechatShareCallbackReceiver arg0) {
    }

    @Override
    public void injectWechatLoginCallbackReceiver(WechatLoginCallbackReceiver arg0) {
    }

    @Override
    public void injectDataUploadServiceReceiver(DataUploadServiceReceiver arg0) {
    }

    @Override
    public void injectDataUploadNotifyReceiver(DataUploadNotifyReceiver arg0) {
    }

    /**
     * One provider class for all sixteen singleton bindings; DoubleCheck wraps each instance in
     * initialize(), so each case normally runs at most once per component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Dependencies come from the other DoubleCheck providers, so a case reuses any singleton
        // already built and creates missing ones recursively.
        switch (id) {
          case 0: // com.ralmetix.syt.api.repo.AppApiRepo 
          // Both arguments are cached singletons; the UserGlobalConfig passed here is the same one
          // every view model and service receives.
          return (T) new AppApiRepo(singletonCImpl.apiManagerProvider.get(), singletonCImpl.userGlobalConfigProvider.get());

          case 1: // com.ralmetix.syt.api.core.ApiManager 
          return (T) new ApiManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.ralmetix.syt.data.app.UserGlobalConfig 
          // Reads keyValueInfoQueryProvider, so UserGlobalConfig and AppGlobalConfig (case 5) wrap
          // one shared KeyValueInfoQuery.
          return (T) new UserGlobalConfig(singletonCImpl.keyValueInfoQueryProvider.get());

          case 3: // com.ralmetix.syt.data.obx.query.other.KeyValueInfoQuery 
          // Every ObjectBox consumer, here and in cases 9 to 14, gets the one cached ObjectBox.
          return (T) new KeyValueInfoQuery(singletonCImpl.objectBoxProvider.get());

          case 4: // com.ralmetix.syt.data.obx.ObjectBox 
          // The base of the storage chain; it needs only the Context.
          return (T) new ObjectBox(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.ralmetix.syt.data.app.AppGlobalConfig 
          return (T) new AppGlobalConfig(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.keyValueInfoQueryProvider.get());

          case 6: // com.ralmetix.syt.core.plugin.tencent.WechatPlugin 
          return (T) new WechatPlugin(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.ralmetix.syt.core.plugin.location.GeoLocationPlugin 
          // Depends on AppGlobalConfig, so building it first may build KeyValueInfoQuery and
          // ObjectBox through case 5.
          return (T) new GeoLocationPlugin(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appGlobalConfigProvider.get());

          case 8: // com.ralmetix.syt.utils.base.CacheManager 
          return (T) new CacheManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.ralmetix.syt.data.obx.query.record.ExcavatorReportRecordInfoQuery 
          // Cases 9 to 14 share one pattern: one record query per data type, each on the shared
          // ObjectBox and UserGlobalConfig.
          return (T) new ExcavatorReportRecordInfoQuery(singletonCImpl.objectBoxProvider.get(), singletonCImpl.userGlobalConfigProvider.get());

          case 10: // com.ralmetix.syt.data.obx.query.record.ExcavatorTimeRecordInfoQuery 
          return (T) new ExcavatorTimeRecordInfoQuery(singletonCImpl.objectBoxProvider.get(), singletonCImpl.userGlobalConfigProvider.get());

          case 11: // com.ralmetix.syt.data.obx.query.record.ExcavatorTimesRecordInfoQuery 
          return (T) new ExcavatorTimesRecordInfoQuery(singletonCImpl.objectBoxProvider.get(), singletonCImpl.userGlobalConfigProvider.get());

          case 12: // com.ralmetix.syt.data.obx.query.record.MuckCarsCheckInRecordInfoQuery 
          return (T) new MuckCarsCheckInRecordInfoQuery(singletonCImpl.objectBoxProvider.get(), singletonCImpl.userGlobalConfigProvider.get());

          case 13: // com.ralmetix.syt.data.obx.query.record.MuckCarsRecordInfoQuery 
          return (T) new MuckCarsRecordInfoQuery(singletonCImpl.objectBoxProvider.get(), singletonCImpl.userGlobalConfigProvider.get());

          case 14: // com.ralmetix.syt.data.obx.query.record.PetroleumRecordInfoQuery 
          return (T) new PetroleumRecordInfoQuery(singletonCImpl.objectBoxProvider.get(), singletonCImpl.userGlobalConfigProvider.get());

          case 15: // com.ralmetix.syt.utils.net.NetworkStateMonitor 
          return (T) new NetworkStateMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Only reachable with an id outside 0 to 15; it throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
