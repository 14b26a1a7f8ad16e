/*
 * Builds the object graph that the app's Hilt managers walk. SingletonCImpl is made once from an
 * ApplicationContextModule and hands out activity-retained components. Each retained component
 * hands out activity components, and each activity component hands out view model components. Only
 * SingletonCImpl holds state of its own, the Application and Context providers, and every lower
 * component reaches them through the SingletonCImpl reference passed down its builder. A view
 * model component builds one map from key string to provider. The activity component publishes the
 * matching key set, and together these let Hilt's view model factory pick a provider for a
 * requested view model.
 */
package com.selvarex.piano;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.DataSource;
import com.selvarex.piano.backend.BackendViewModel_Factory;
import com.selvarex.piano.backend.BackendViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selvarex.piano.backend.UserViewModel_Factory;
import com.selvarex.piano.backend.UserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selvarex.piano.modules.ViewModelModules_ProvideDataSourceFactoryFactory;
import com.selvarex.piano.modules.ViewModelModules_ProvideOssCloudFactory;
import com.selvarex.piano.modules.ViewModelModules_ProvidePianoAutoMusicFactory;
import com.selvarex.piano.modules.ViewModelModules_ProvidePlayerFactory;
import com.selvarex.piano.oss.OSSCloud;
import com.selvarex.piano.ui.dialog.PolicyViewModel_Factory;
import com.selvarex.piano.ui.dialog.PolicyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selvarex.piano.ui.main.MainViewModel_Factory;
import com.selvarex.piano.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selvarex.piano.ui.music.MusicViewModel_Factory;
import com.selvarex.piano.ui.music.MusicViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selvarex.piano.ui.piano.PianoViewModel_Factory;
import com.selvarex.piano.ui.piano.PianoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selvarex.piano.ui.record.RecordViewModel_Factory;
import com.selvarex.piano.ui.record.RecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selvarex.piano.ui.sheet.SheetViewModel_Factory;
import com.selvarex.piano.ui.sheet.SheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.selvarex.piano.ui.video.VideoViewModel_Factory;
import com.selvarex.piano.ui.video.VideoViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Written by hand in the shape Dagger gives its components (no processor runs in this build): the
 * singleton, activity-retained, activity and view model components of the Compose app. Every view
 * model is built through its checked-in X_Factory, keyed by the string its X_HiltModules names.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  /**
   * Called from Hilt_MyApplication's supplier. The returned Builder must get
   * applicationContextModule before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null until the setter runs, and build() refuses to go on while it is still null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null right away, so a null module fails at this call and not later in build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public MyApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule if the setter was never
      // called. Each build() call makes a new, separate SingletonCImpl.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // The holder is only null-checked and not stored, because ActivityRetainedCImpl takes
      // nothing from it and build() needs only the singleton.
      Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Only null-checked, because no binding in ActivityCImpl needs the activity itself.
      Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Both setters reject null but keep nothing, since none of the nine view model factories
      // takes a handle or a lifecycle.
      Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      return new ViewModelCImpl(singletonCImpl);
    }
  }

  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    /**
     * Maps each view model's key string to its provider. It is filled once in the constructor and
     * never changed after that.
     */
    private final Map<String, Provider<ViewModel>> hiltViewModelMap;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ViewModelCImpl(SingletonCImpl singletonCImpl) {
      // Each ViewModelCImpl wires its own provider chain from the singleton's two providers, so
      // the providers below are not shared across view model components.
      Provider<Application> applicationProvider = singletonCImpl.applicationProvider;
      Provider<Context> contextProvider = singletonCImpl.contextProvider;
      // playerProvider and dataSourceFactoryProvider feed both MusicViewModel and VideoViewModel.
      // No DoubleCheck wraps them here, so whether the two get one instance depends on the
      // factories alone.
      Provider<ExoPlayer> playerProvider = ViewModelModules_ProvidePlayerFactory.create(contextProvider);
      Provider<DataSource.Factory> dataSourceFactoryProvider = ViewModelModules_ProvideDataSourceFactoryFactory.create(contextProvider);
      Provider<OSSCloud> ossCloudProvider = ViewModelModules_ProvideOssCloudFactory.create(contextProvider);
      Provider<List<AutoPlayEntity>> autosProvider = ViewModelModules_ProvidePianoAutoMusicFactory.create();
      // The expected size 9 matches the nine put calls. Every key must also appear in
      // ActivityCImpl.getViewModelKeys, because Hilt's factory uses that set to decide which view
      // models it takes from this map. A new view model therefore goes in both places. The raw
      // Provider casts widen each typed factory to Provider<ViewModel>.
      this.hiltViewModelMap = MapBuilder.<String, Provider<ViewModel>>newMapBuilder(9)
          .put(BackendViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) BackendViewModel_Factory.create(applicationProvider))
          .put(UserViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) UserViewModel_Factory.create(applicationProvider))
          .put(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) MainViewModel_Factory.create())
          .put(MusicViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) MusicViewModel_Factory.create(playerProvider, dataSourceFactoryProvider))
          .put(PianoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) PianoViewModel_Factory.create(autosProvider))
          .put(RecordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) RecordViewModel_Factory.create())
          .put(SheetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) SheetViewModel_Factory.create())
          .put(VideoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) VideoViewModel_Factory.create(ossCloudProvider, playerProvider, dataSourceFactoryProvider))
          .put(PolicyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) PolicyViewModel_Factory.create())
          .build();
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return hiltViewModelMap;
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // No view model here uses assisted injection, so this map is always empty.
      return Collections.<String, Object>emptyMap();
    }
  }

  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    /**
     * Keeps the singleton so that each view model builder it makes can reach the Application and
     * Context providers.
     */
    private final SingletonCImpl singletonCImpl;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call makes a fresh key set and a fresh ViewModelCBuilder. Each build() on that
      // builder gives a new ViewModelCImpl with its own provider chain.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Rebuilt on every call from the same nine key strings that ViewModelCImpl's map uses.
      return SetBuilder.<String>newSetBuilder(9)
          .add(BackendViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(UserViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(MusicViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(PianoViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(RecordViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(SheetViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(VideoViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(PolicyViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl);
    }
  }

  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * DoubleCheck memoizes the created lifecycle. Every getActivityRetainedLifecycle call on this
     * component returns the same instance, while each retained component gets its own.
     */
    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider =
        DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes itself down with the singleton and returns a new builder on each call.
      return new ActivityCBuilder(singletonCImpl, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    /**
     * Set once in the constructor and passed to every lower component. Both providers read from
     * the same ApplicationContextModule.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<Context> contextProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModule) {
      this.applicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(applicationContextModule);
      this.contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder on each call. Each builder yields an independent
      // ActivityRetainedCImpl with its own lifecycle.
      return new ActivityRetainedCBuilder(this);
    }
  }
}
