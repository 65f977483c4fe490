/*
 * Declares the app's Hilt component tree as Dagger components nested in one holder class, with
 * SingletonC at the root. Each builder module installed in a parent names one child subcomponent
 * and binds that child's Builder to Hilt's generic builder type. Following those installs,
 * SingletonC parents ActivityRetainedC and ServiceC, ActivityRetainedC parents ActivityC and
 * ViewModelC, ActivityC parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each
 * component also implements the injector and entry-point interfaces of the classes it serves, and
 * Hilt's managers reach it by casting to those interfaces.
 */
package com.ralmetix.syt.core.app;

import com.ralmetix.syt.HostActivity_GeneratedInjector;
import com.ralmetix.syt.api.repo.AppApiRepo;
import com.ralmetix.syt.core.plugin.location.GeoLocationPlugin;
import com.ralmetix.syt.core.plugin.tencent.receiver.WechatLoginCallbackReceiver_GeneratedInjector;
import com.ralmetix.syt.core.plugin.tencent.receiver.WechatShareCallbackReceiver_GeneratedInjector;
import com.ralmetix.syt.core.receiver.DataUploadNotifyReceiver_GeneratedInjector;
import com.ralmetix.syt.core.receiver.DataUploadServiceReceiver_GeneratedInjector;
import com.ralmetix.syt.core.service.ExcavatorReportDataService_GeneratedInjector;
import com.ralmetix.syt.core.service.ExcavatorTimeWorkDataService_GeneratedInjector;
import com.ralmetix.syt.core.service.ExcavatorTimesWorkDataService_GeneratedInjector;
import com.ralmetix.syt.core.service.MuckCarsCheckInWOrkDataService_GeneratedInjector;
import com.ralmetix.syt.core.service.MuckCarsWorkDataService_GeneratedInjector;
import com.ralmetix.syt.core.service.PetroleumWorkDataService_GeneratedInjector;
import com.ralmetix.syt.data.app.AppGlobalConfig;
import com.ralmetix.syt.data.app.UserGlobalConfig;
import com.ralmetix.syt.data.obx.query.record.ExcavatorReportRecordInfoQuery;
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimeRecordInfoQuery;
import com.ralmetix.syt.data.obx.query.record.ExcavatorTimesRecordInfoQuery;
import com.ralmetix.syt.data.obx.query.record.MuckCarsCheckInRecordInfoQuery;
import com.ralmetix.syt.data.obx.query.record.MuckCarsRecordInfoQuery;
import com.ralmetix.syt.data.obx.query.record.PetroleumRecordInfoQuery;
import com.ralmetix.syt.ui.common.activity.SweepBarActivity_GeneratedInjector;
import com.ralmetix.syt.uim.common.WebViewModel_HiltModules;
import com.ralmetix.syt.uim.excavator.ExcavatorReportRecordViewModel_HiltModules;
import com.ralmetix.syt.uim.excavator.ExcavatorReportViewModel_HiltModules;
import com.ralmetix.syt.uim.excavator.ExcavatorSettingsViewModel_HiltModules;
import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkDeclareDataViewModel_HiltModules;
import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkRecordViewModel_HiltModules;
import com.ralmetix.syt.uim.excavator.ExcavatorTimeWorkViewModel_HiltModules;
import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkDeclareDataViewModel_HiltModules;
import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkRecordViewModel_HiltModules;
import com.ralmetix.syt.uim.excavator.ExcavatorTimesWorkViewModel_HiltModules;
import com.ralmetix.syt.uim.excavator.ExcavatorViewModel_HiltModules;
import com.ralmetix.syt.uim.main.HomeViewModel_HiltModules;
import com.ralmetix.syt.uim.muckcars.MuckCarsCheckInRecordViewModel_HiltModules;
import com.ralmetix.syt.uim.muckcars.MuckCarsCheckInViewModel_HiltModules;
import com.ralmetix.syt.uim.muckcars.MuckCarsSettingsViewModel_HiltModules;
import com.ralmetix.syt.uim.muckcars.MuckCarsViewModel_HiltModules;
import com.ralmetix.syt.uim.muckcars.MuckCarsWorkRecordViewModel_HiltModules;
import com.ralmetix.syt.uim.muckcars.MuckCarsWorkViewModel_HiltModules;
import com.ralmetix.syt.uim.muckcars.dialog.MuckCarsDeclareDataViewModel_HiltModules;
import com.ralmetix.syt.uim.other.AppSettingsViewModel_HiltModules;
import com.ralmetix.syt.uim.other.ProjectChooseViewModel_HiltModules;
import com.ralmetix.syt.uim.pretroleum.PetroleumBarcodeViewModel_HiltModules;
import com.ralmetix.syt.uim.pretroleum.PetroleumSettingsViewModel_HiltModules;
import com.ralmetix.syt.uim.pretroleum.PetroleumViewModel_HiltModules;
import com.ralmetix.syt.uim.pretroleum.PetroleumWorkRecordPagerViewModel_HiltModules;
import com.ralmetix.syt.uim.pretroleum.PetroleumWorkRecordViewModel_HiltModules;
import com.ralmetix.syt.uim.pretroleum.PetroleumWorkViewModel_HiltModules;
import com.ralmetix.syt.uim.sign.LoginViewModel_HiltModules;
import com.ralmetix.syt.uim.sign.RegisterViewModel_HiltModules;
import com.ralmetix.syt.wxapi.WXEntryActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace; Dagger works with the nested components and modules, not with this
 * outer class.
 */
public final class ShunYunTongApplication_HiltComponents {
  /**
   * The holder is never instantiated.
   */
  private ShunYunTongApplication_HiltComponents() {
  }

  /**
   * The subcomponents attribute creates the parent–child edge, so whichever component installs
   * this module (here ActivityRetainedC) becomes ViewModelC's parent.
   */
  @Module(
      subcomponents = ShunYunTongApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets HiltViewModelFactory ask for the generic ViewModelComponentBuilder and get ViewModelC's
     * Builder, without naming the concrete component class.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ActivityRetainedC hangs directly off the application-wide
   * component.
   */
  @Module(
      subcomponents = ShunYunTongApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC exposes this builder through the retained-component manager's builder entry
     * point, which creates ActivityRetainedC without knowing its concrete type.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = ShunYunTongApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC hands this builder out through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint when an injected activity needs
     * its ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, so a FragmentC sees every binding of its activity and of the
   * components above it.
   */
  @Module(
      subcomponents = ShunYunTongApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Reached through ActivityC's FragmentComponentBuilderEntryPoint when a fragment asks for its
     * component.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views created through ViewC see activity bindings but none from a
   * fragment.
   */
  @Module(
      subcomponents = ShunYunTongApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Handed out through ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so ViewWithFragmentC exists only beneath a fragment and sees that
   * fragment's bindings as well as the activity's.
   */
  @Module(
      subcomponents = ShunYunTongApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Handed out through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC sits directly under the application component and shares
   * no activity-retained state.
   */
  @Module(
      subcomponents = ShunYunTongApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Handed out through SingletonC's ServiceComponentBuilderEntryPoint when an injected service
     * is set up.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Each BindsModule contributes its view model to the map that HiltViewModelFactory reads when it
   * builds one. The same view models appear as KeyModules in ActivityRetainedC, and that key set
   * decides which classes the factory treats as Hilt view models. A new view model therefore has
   * to be added to both lists, or it will not be built through this component.
   */
  @Subcomponent(
      modules = {
          AppSettingsViewModel_HiltModules.BindsModule.class,
          ExcavatorReportRecordViewModel_HiltModules.BindsModule.class,
          ExcavatorReportViewModel_HiltModules.BindsModule.class,
          ExcavatorSettingsViewModel_HiltModules.BindsModule.class,
          ExcavatorTimeWorkDeclareDataViewModel_HiltModules.BindsModule.class,
          ExcavatorTimeWorkRecordViewModel_HiltModules.BindsModule.class,
          ExcavatorTimeWorkViewModel_HiltModules.BindsModule.class,
          ExcavatorTimesWorkDeclareDataViewModel_HiltModules.BindsModule.class,
          ExcavatorTimesWorkRecordViewModel_HiltModules.BindsModule.class,
          ExcavatorTimesWorkViewModel_HiltModules.BindsModule.class,
          ExcavatorViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MuckCarsCheckInRecordViewModel_HiltModules.BindsModule.class,
          MuckCarsCheckInViewModel_HiltModules.BindsModule.class,
          MuckCarsDeclareDataViewModel_HiltModules.BindsModule.class,
          MuckCarsSettingsViewModel_HiltModules.BindsModule.class,
          MuckCarsViewModel_HiltModules.BindsModule.class,
          MuckCarsWorkRecordViewModel_HiltModules.BindsModule.class,
          MuckCarsWorkViewModel_HiltModules.BindsModule.class,
          PetroleumBarcodeViewModel_HiltModules.BindsModule.class,
          PetroleumSettingsViewModel_HiltModules.BindsModule.class,
          PetroleumViewModel_HiltModules.BindsModule.class,
          PetroleumWorkRecordPagerViewModel_HiltModules.BindsModule.class,
          PetroleumWorkRecordViewModel_HiltModules.BindsModule.class,
          PetroleumWorkViewModel_HiltModules.BindsModule.class,
          ProjectChooseViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          WebViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The body is empty because every builder method it needs is inherited from
    // ViewModelComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AppSettingsViewModel_HiltModules.KeyModule.class,
          ExcavatorReportRecordViewModel_HiltModules.KeyModule.class,
          ExcavatorReportViewModel_HiltModules.KeyModule.class,
          ExcavatorSettingsViewModel_HiltModules.KeyModule.class,
          ExcavatorTimeWorkDeclareDataViewModel_HiltModules.KeyModule.class,
          ExcavatorTimeWorkRecordViewModel_HiltModules.KeyModule.class,
          ExcavatorTimeWorkViewModel_HiltModules.KeyModule.class,
          ExcavatorTimesWorkDeclareDataViewModel_HiltModules.KeyModule.class,
          ExcavatorTimesWorkRecordViewModel_HiltModules.KeyModule.class,
          ExcavatorTimesWorkViewModel_HiltModules.KeyModule.class,
          ExcavatorViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MuckCarsCheckInRecordViewModel_HiltModules.KeyModule.class,
          MuckCarsCheckInViewModel_HiltModules.KeyModule.class,
          MuckCarsDeclareDataViewModel_HiltModules.KeyModule.class,
          MuckCarsSettingsViewModel_HiltModules.KeyModule.class,
          MuckCarsViewModel_HiltModules.KeyModule.class,
          MuckCarsWorkRecordViewModel_HiltModules.KeyModule.class,
          MuckCarsWorkViewModel_HiltModules.KeyModule.class,
          PetroleumBarcodeViewModel_HiltModules.KeyModule.class,
          PetroleumSettingsViewModel_HiltModules.KeyModule.class,
          PetroleumViewModel_HiltModules.KeyModule.class,
          PetroleumWorkRecordPagerViewModel_HiltModules.KeyModule.class,
          PetroleumWorkRecordViewModel_HiltModules.KeyModule.class,
          PetroleumWorkViewModel_HiltModules.KeyModule.class,
          ProjectChooseViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ShunYunTongApplication_HiltComponents.ActivityCBuilderModule.class,
          ShunYunTongApplication_HiltComponents.ViewModelCBuilderModule.class,
          WebViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Created through the generic builder bound in ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component that implements the injector interfaces for HostActivity,
   * SweepBarActivity and WXEntryActivity, so those activities get their fields from here. The
   * default view model factory module and entry points let them obtain view models through
   * HiltViewModelFactory. Its two builder modules make FragmentC and ViewC its children.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ShunYunTongApplication_HiltComponents.FragmentCBuilderModule.class,
          ShunYunTongApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements HostActivity_GeneratedInjector,
      SweepBarActivity_GeneratedInjector, WXEntryActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Bound to ActivityComponentBuilder in ActivityCBuilderModule, so every member comes from that
    // interface.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component beneath ActivityC; its FragmentEntryPoint gives fragments the default
   * view model factory, and its one builder module makes ViewWithFragmentC its child.
   */
  @Subcomponent(
      modules = ShunYunTongApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder in FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installs no modules and no builder modules, so it has no children and only inherits what
   * ActivityC and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Created via the builder bound in ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Has no modules of its own, so it sees only what FragmentC, ActivityC and their ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Created via the builder bound in ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-service component directly under SingletonC that implements the injector interfaces of the
   * six services listed, so each gets its fields from here. It installs no modules, so every
   * binding comes from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ExcavatorReportDataService_GeneratedInjector,
      ExcavatorTimeWorkDataService_GeneratedInjector,
      ExcavatorTimesWorkDataService_GeneratedInjector,
      MuckCarsCheckInWOrkDataService_GeneratedInjector,
      MuckCarsWorkDataService_GeneratedInjector, PetroleumWorkDataService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder in ServiceCBuilderModule and built when one of those
     * services is injected.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ShunYunTongApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          ShunYunTongApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AppApiRepo.EntryPointProvider,
      ShunYunTongApplication_GeneratedInjector, GeoLocationPlugin.EntryPointProvider,
      WechatLoginCallbackReceiver_GeneratedInjector,
      WechatShareCallbackReceiver_GeneratedInjector, DataUploadNotifyReceiver_GeneratedInjector,
      DataUploadServiceReceiver_GeneratedInjector, AppGlobalConfig.EntryPointProvider,
      UserGlobalConfig.EntryPointProvider, ExcavatorReportRecordInfoQuery.EntryPointProvider,
      ExcavatorTimeRecordInfoQuery.EntryPointProvider,
      ExcavatorTimesRecordInfoQuery.EntryPointProvider,
      MuckCarsCheckInRecordInfoQuery.EntryPointProvider, MuckCarsRecordInfoQuery.EntryPointProvider,
      PetroleumRecordInfoQuery.EntryPointProvider, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }
}
