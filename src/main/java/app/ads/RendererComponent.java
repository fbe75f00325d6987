/*
 * Builds and holds the ad renderer's object graph. The constructor creates every provider and
 * factory once, in dependency order, from the owning AppComponent and the constructor arguments.
 * Reusable pieces go into public fields, and one-off pieces stay as locals captured by later
 * factories. A few providers are shared by many consumers, chiefly cache, signals, clock, request,
 * consentProvider, tracker and callbackSource, and they form the common state of the graph. Small
 * leaf factories are grouped into ProviderSet and ProviderMap collections, which feed aggregate
 * factories that end in adLoaderComponentProvider and eventRegistryProvider, unwrapped by
 * adLoader() and eventRegistry(); viewComponent and nativeComponent pass this component and its
 * owner to new child components.
 */
package app.ads;

import base.BaseModule;
import common.CommonModule;
import config.AdConfig;
import core.InputFactory;
import core.SettingFactory;
import render.ColorRendererFactory;
import source.SourceModule;
import signal.SignalModule;
import format.FormatModule;
import util.ConfigModule;
import util.TypeModule;
import view.ViewConfig;
import widget.WidgetFactory;

/**
 * Dependency graph component wiring renderer, signal and event providers.
 */
public final class RendererComponent extends AdComponentBase {
  /**
   * Same reference as this, kept as a field so viewComponent and nativeComponent can pass the
   * parent component into each child component they create.
   */
  public final RendererComponent self = this;
  /**
   * Parent graph supplying most leaf providers, read both through its fields and through
   * AppComponent's static accessors such as httpClientOf and contextOf; it is also handed on to
   * every child component.
   */
  public final AppComponent owner;
  public final AppContext appContext;
  /**
   * Non-final fields, from here through assetProvider, are assigned in the constructor but can be
   * reassigned later. Any factory that received the earlier reference keeps it, so replacing a
   * field does not rewire the consumers built from it.
   */
  public CacheFactory cache;
  public InstanceProvider signals;
  public InstanceProvider clock;
  public InstanceProvider request;
  public AdRequestFactory adRequestFactory;
  public SignalsModuleFactory signalsModule;
  public InstanceProvider config;
  public InstanceProvider loader;
  public InstanceProvider signalsSource;
  public InstanceProvider rendererSource;
  public InstanceProvider renderer;
  public InstanceProvider storage;
  public ProviderSet rendererSet;
  public InstanceProvider page;
  public InstanceProvider pageLoader;
  public InstanceProvider view;
  public InstanceProvider network;
  public BannerFactory banner;
  public InstanceProvider slot;
  public SlotFactory slotFactory;
  public InstanceProvider impression;
  public InstanceProvider tracker;
  public SettingFactory timerFactory;
  public SenderFactory sender;
  public ProviderMap scriptBundle;
  public InstanceProvider consentProvider;
  public CookieSetterFactory cookieSetter;
  public BrowserSetterFactory renderInBrowserSetter;
  public InstanceProvider contentUrlSetter;
  public WidgetFactory contentVerticalSetter;
  public ConsentConfigFactory consentConfigSetter;
  public InspectorGestureFactory inspectorGestureSetter;
  public TestModeFactory testModeSetter;
  public InstanceProvider privacyApiSetter;
  public TopicsFactory topicsSource;
  public PageFactory topicsSetter;
  public BridgeBundleFactory bridgeBundle;
  public EventDispatcherFactory eventDispatcher;
  public InstanceProvider adEventProvider;
  public InstanceProvider adLoaderProvider;
  public InstanceProvider adSlotSource;
  public AdSlotFactory adSlotFactory;
  public ConstantProvider adContextProvider;
  public InstanceProvider adStateProvider;
  public InstanceProvider adRequestProvider;
  public InstanceProvider viewTrackerProvider;
  public InstanceProvider viewStateProvider;
  public InstanceProvider viewCounterProvider;
  public ViewManagerFactory viewManager;
  public FrameManagerFactory frameManagerSource;
  public InstanceProvider renderTemplate;
  public RenderHelperFactory renderHelper;
  public ContextHolderFactory contextHolder;
  public InstanceProvider clientProvider;
  public InstanceProvider sessionProvider;
  public ImpressionFactory rendererToggle;
  public BridgeSupportFactory bridgeSupport;
  public CookieStoreFactory cookieStore;
  public AppInfoFactory appInfoProvider;
  public LauncherFactory launcherProvider;
  public TokenHolderFactory tokenHolder;
  public InstanceProvider adProvider;
  public InstanceProvider callbackSource;
  public EventHolderFactory eventHolder;
  public JobFactory jobProvider;
  public BundleFactory bundleProvider;
  public PageLoaderFactory frameHolder;
  public AdFactory injectorProvider;
  public LifecycleFactory lifecycleProvider;
  public RendererFactory dispatchProvider;
  public SenderFactory sizeHolder;
  public SizeHandlerFactory sizeHandlerLocal;
  public ConsentHelperFactory consentHelper;
  public PanelFactory panelProvider;
  public PageFactory timerProvider;
  public HelperFactory helperProvider;
  public AdStateFactory workerFactory;
  public InstanceProvider dispatchSource;
  public WorkerProviderFactory workerProviderLocal;
  public WarmupFactory warmupProvider;
  public AdSlotSourceFactory stateProvider;
  public SenderFactory linkProvider;
  public HostFactory hostProvider;
  public SizeHandlerFactory defaultSizeHandler;
  public ConsentConfigFactory userProvider;
  public WorkerProviderFactory pixelProviderLocal;
  public InstanceProvider assetSource;
  public AssetFactory assetProvider;
  /**
   * Final fields from here on must be assigned exactly once before the constructor returns. They
   * are all set after the first block, once the locals and providers they depend on exist.
   */
  public final InstanceProvider cacheEntryProvider;
  public final InstanceProvider cacheSenderProvider;
  public final InstanceProvider cacheConfigProvider;
  public final InstanceProvider slotPipelineProvider;
  public final InstanceProvider slotStateProvider;
  public final InstanceProvider eventRegistryProvider;
  public final InstanceProvider adRegistryProvider;
  public final InstanceProvider requestDispatcherProvider;
  public final InstanceProvider contextWidgetProvider;
  public final InstanceProvider widgetStateProvider;
  public final InstanceProvider webViewEntryProvider;
  public final InstanceProvider requestRouterProvider;
  public final InstanceProvider firstPartyConfigProvider;
  public final InstanceProvider firstPartyLoaderProvider;
  public final InstanceProvider rendererRegistryProvider;
  public final InstanceProvider rendererSelectorProvider;
  public final InstanceProvider stateWorkerProvider;
  public final InstanceProvider sourceHandlerProvider;
  public final InstanceProvider stateConsentProvider;
  public final InstanceProvider preferencesProvider;
  public final InstanceProvider typedPreferencesProvider;
  public final InstanceProvider viewBinderProvider;
  public final InstanceProvider topicsClientProvider;
  public final InstanceProvider adLoaderComponentProvider;
  public final TrackerFactory colorTracker;
  public final InputHandlerFactory inputHandler;
  public final EventRegistryFactory sourceEventRegistry;
  public final ViewFactory colorView;
  public final SizeHandlerFactory inputSizeHandler;
  public final EnvironmentGateFactory environmentGate;
  public final ConsentFactory sourceConsent;
  public final InstanceProvider stateSessionProvider;
  public final RenderTemplateFactory colorTemplate;
  public final InputMonitorFactory inputMonitor;
  public final SourceDelegateFactory sourceDelegate;
  public final InstanceProvider stateHelperProvider;
  public final StorageFactory colorStorage;
  public final InputObserverFactory inputObserver;
  public final InputTrackerFactory inputTracker;
  public final ListenerIndexFactory listenerIndex;
  public final FrameManagerFactory inputFrameManager;
  public final InputKeyFactory inputKey;
  public final InstanceProvider sourceSlotProvider;
  public final InstanceProvider cacheSignalsProvider;
  public final InstanceProvider stateSlotProvider;
  public final InstanceProvider viewBindingProvider;
  public final ColorHandlerFactory colorHandler;
  public final InputBridgeFactory inputBridge;
  public final InputGestureFactory inputGesture;
  public final InstanceProvider slotSessionProvider;
  public final InstanceProvider colorWidgetProvider;
  public final InputKeyFactory primaryInputKey;
  public final DefaultListenerFactory defaultListener;
  public final InputFactory inputFactory;
  public final InputQueueFactory inputQueue;
  public final InputScheduleFactory inputSchedule;
  public final SessionFactory templateSession;
  public final InputMonitorFactory secondaryInputMonitor;
  public final InstanceProvider inputPageProvider;

  /**
   * Wires the graph top-down: each statement may use only fields and locals assigned above it. A
   * non-final field read before its assignment is still null, and a final one would not compile.
   * telemetrySource and appSource pass through ConstantProvider.ofNullable, so null is accepted
   * for them at that point.
   */
  public RendererComponent(
      AppComponent owner,
      BundleSource bundleSource,
      AppContext appContext,
      SourceModule sourceProvider,
      BaseModule baseModule,
      TypeModule typeSource,
      ColorRendererFactory colorRendererFactory,
      InputSource inputProvider,
      EnvironmentSource envProvider,
      UiSource uiProvider,
      TelemetrySource telemetrySource,
      AppSource appSource) {
    // owner and appContext are set first because later statements read both; appInfoProvider and
    // AppContextFactory take appContext.
    this.owner = owner;
    this.appContext = appContext;

    // The cache factory is created first because clock, request, adRequestFactory and many later
    // factories take this.cache as an argument, and all of them share this one instance.
    cache = new CacheFactory(envProvider);
    // signals is shared by adRequestFactory, the signal collector, webViewEntryProvider,
    // adPresenter, networkRequest and requestSignals, so all of them reference this same provider.
    signals = ScopedProvider.scoped(new SignalsFactory(owner.flagsProvider, 4));
    clock = ScopedProvider.scoped(new WidgetFactory(this.cache, 6));
    // request depends on the clock just built and on the shared cache. It in turn feeds
    // adRequestFactory, storage, viewTrackerProvider and jobProvider.
    request =
        ScopedProvider.scoped(
            new RequestFactory(
                owner.timeProvider,
                owner.scheduledExecutorFactory,
                this.cache,
                clock,
                BaseModule.platformProvider,
                1));
    // Not wrapped in ScopedProvider, unlike its neighbours; this factory object is later passed
    // straight to adLoaderComponentProvider.
    adRequestFactory =
        new AdRequestFactory(
            owner.contextInstance,
            owner.contextFactory,
            owner.executorFactory,
            this.cache,
            BaseModule.platformProvider,
            signals,
            request);
    // Built from the owner's context factory and reused by both loader and adPipeline.
    signalsModule = new SignalsModuleFactory(owner.contextFactory);
    config = ScopedProvider.scoped(ConfigModule.configFactory);
    // loader combines the signals module, the config provider and CommonModule's loader. It is
    // shared by the pipeline, adStateProvider, requestRouter and firstPartyRenderer.
    loader =
        ScopedProvider.scoped(
            new LoaderFactory(
                owner.contextFactory,
                signalsModule,
                owner.executorFactory,
                CommonModule.loaderFactory,
                config,
                0));
    signalsSource = ScopedProvider.scoped(SignalsDefaults.instance);
    rendererSource = ScopedProvider.scoped(RendererDefaults.instance);
    // Two-entry map keyed by pipeline stage that hands PipelineFactory the default signals and
    // renderer sources; the builder size matches the number of put calls.
    ProviderMapBuilder rBuilder = ProviderMap.builder(2);
    rBuilder.put(PipelineStage.SIGNALS, signalsSource);
    rBuilder.put(PipelineStage.RENDERER, rendererSource);
    ProviderMap rMap = rBuilder.build();
    PipelineFactory pipeline =
        new PipelineFactory(
            loader,
            rMap);
    // renderer wraps the staged pipeline and is later added to the view set as a collection
    // contribution, not as a single element.
    renderer = ScopedProvider.scoped(new RendererFactory(CommonModule.mainExecutor, pipeline, 4));
    // ProviderSet.builder takes two counts: the first matches the add calls that follow and the
    // second matches the addCollection calls, here two and zero. Every set builder in this
    // constructor keeps that pairing, so update both numbers when changing a set.
    ProviderSetBuilder wBuilder = ProviderSet.builder(2, 0);
    wBuilder.add(ColorRendererFactory.colorEntry);
    wBuilder.add(SignalModule.signalEntry);
    ProviderSet wMap = wBuilder.build();
    // storage reads through request and combines the color and signal entries collected just above
    // with the owner's storage provider.
    storage = ScopedProvider.scoped(new StorageFactory(request, wMap, owner.storageProvider, 0));
    ProviderSetBuilder setBuilder = ProviderSet.builder(1, 0);
    setBuilder.add(BaseModule.rendererEntry);
    rendererSet = setBuilder.build();
    // page and pageLoader chain config into the one-entry renderer set, and view then stacks
    // storage and pageLoader on the main executor.
    page = ScopedProvider.scoped(new PageFactory(config, 3));
    pageLoader = ScopedProvider.scoped(new PageLoaderFactory(rendererSet, page, 4));
    view = ScopedProvider.scoped(new ViewFactory(storage, CommonModule.mainExecutor, pageLoader, 3));
    network =
        ScopedProvider.scoped(
            new NetworkFactory(owner.versionInfoProvider, owner.contextInstance, 2));
    // BannerFactory, and ViewManagerFactory further down, both pair colorRendererFactory with
    // network, giving two separate factories over the same inputs.
    banner = new BannerFactory(colorRendererFactory, network);
    slot = ScopedProvider.scoped(ColorRendererFactory.slotEntry);
    // The slot chain runs size, slot factory, layout on the UI executor, holder around the shared
    // slot entry, then impression. slotFactory is kept as a field because slotPipeline uses it
    // again later.
    SlotSizeFactory slotSize = new SlotSizeFactory(owner.contextFactory);
    slotFactory = new SlotFactory(slotSize, owner.displayProvider);
    SlotLayoutFactory slotLayout = new SlotLayoutFactory(slotFactory, owner.uiExecutorFactory);
    SlotHolderFactory slotHolder = new SlotHolderFactory(slot, slotLayout);
    impression = ScopedProvider.scoped(new ImpressionFactory(slotHolder, CommonModule.mainExecutor, 7));
    // Two single elements and two collections, matching builder(2, 2): renderer and banner
    // contribute collections, while view and impression add one element each.
    ProviderSetBuilder viewBuilder = ProviderSet.builder(2, 2);
    viewBuilder.addCollection(renderer);
    viewBuilder.add(view);
    viewBuilder.addCollection(banner);
    viewBuilder.add(impression);
    ProviderSet viewMap = viewBuilder.build();
    ViewSetFactory viewSetFactory = new ViewSetFactory(viewMap);
    // tracker wraps the view set with the main executor and params. It is among the most shared
    // providers, reused by sessionProvider, adPipeline, both renderer entries, adPresenter,
    // deviceTracker, requestSignals and the ad loader root.
    tracker =
        ScopedProvider.scoped(
            new TrackerFactory(
                CommonModule.mainExecutor,
                owner.paramsProvider,
                viewSetFactory,
                4));
    timerFactory = new SettingFactory(owner.measurementProvider, 2);
    sender = new SenderFactory(owner.inspectorProvider, 0);
    // Two string keys mapped to factories. This map and the nine-entry map below are joined in
    // bridgeBundle.
    ProviderMapBuilder r = ProviderMap.builder(2);
    r.put("setAppMeasurementNPA", timerFactory);
    r.put("setInspectorServerData", sender);
    scriptBundle = r.build();
    // consentProvider is created once and passed to cookieSetter and to more than a dozen later
    // factories, so all of them hold the same provider.
    consentProvider = ScopedProvider.scoped(new ConsentFactory(envProvider, owner.contextFactory, 1));
    cookieSetter = new CookieSetterFactory(consentProvider, 1);
    renderInBrowserSetter = new BrowserSetterFactory(
      0,
        owner.browserProvider);
    contentUrlSetter = ScopedProvider.scoped(new SettingFactory(owner.uiExecutorFactory, 1));
    contentVerticalSetter = new WidgetFactory(owner.uiExecutorFactory, 2);
    consentConfigSetter = new ConsentConfigFactory(owner.contextFactory, 0);
    inspectorGestureSetter = new InspectorGestureFactory(owner.inspectorProvider, 0);
    testModeSetter = new TestModeFactory(owner.inspectorProvider, 1);
    // Unlike the other setters, this entry is wrapped with LazyProvider.lazy around a default
    // instance instead of being built from owner providers.
    privacyApiSetter = LazyProvider.lazy(RendererDefaults.consentInstance);
    // topicsSource feeds both the topics setter registered below and topicsRequest in the signal
    // set further down.
    topicsSource = new TopicsFactory(owner.contextFactory);
    topicsSetter = new PageFactory(topicsSource, 0);
    // Setters reachable from scripts by name
    ProviderMapBuilder r2 = ProviderMap.builder(9);
    r2.put("setCookie", cookieSetter);
    r2.put("setRenderInBrowser", renderInBrowserSetter);
    r2.put("contentUrlOptedOutSetting", contentUrlSetter);
    r2.put("contentVerticalOptedOutSetting", contentVerticalSetter);
    r2.put("setAppMeasurementConsentConfig", consentConfigSetter);
    r2.put("setInspectorGesture", inspectorGestureSetter);
    r2.put("setTestMode", testModeSetter);
    r2.put("setPrivacyPreservingApiConsent", privacyApiSetter);
    r2.put("invokeGetTopicsApiWithRecordObservation", topicsSetter);
    ProviderMap bridgeMap = r2.build();
    // Merges the two name-keyed maps. The string keys are the only link between a name and its
    // factory.
    bridgeBundle = new BridgeBundleFactory(scriptBundle, bridgeMap);
    // Collects the owner's event logger, ping, reporter and id providers into one dispatcher,
    // which adLoaderProvider consumes.
    eventDispatcher =
        new EventDispatcherFactory(
            owner.eventLoggerProvider,
            owner.pingProvider,
            owner.reporterProvider,
            owner.idProvider);
    // adEventProvider combines envProvider and clock. It reaches adLoaderProvider,
    // recursiveRenderer, adPresenter and the ad loader root, so all of them get the same provider.
    adEventProvider = ScopedProvider.scoped(new AdEventFactory(envProvider, clock, 2));
    adLoaderProvider =
        ScopedProvider.scoped(
            new AdLoaderFactory(
                uiProvider,
                owner.storageProvider,
                eventDispatcher,
                adEventProvider,
                owner.sdkInfoProvider));
    // adSlotSource is shared by adSlotFactory and jobProvider.
    adSlotSource = ScopedProvider.scoped(new AdSlotSourceFactory(owner.contextFactory, owner.scheduledExecutorFactory, 4));
    adSlotFactory = new AdSlotFactory(baseModule, adSlotSource, 2);
    // telemetrySource may be null here; the wrapped value is read by adStateProvider and
    // timerProvider.
    adContextProvider = ConstantProvider.ofNullable(telemetrySource);
    // adStateProvider feeds adRequestProvider here, and later stateWorkerProvider,
    // stateConsentProvider, stateSessionProvider, stateHelperProvider and stateSlotProvider.
    adStateProvider = ScopedProvider.scoped(new AdStateFactory(loader, adContextProvider, 3));
    adRequestProvider = ScopedProvider.scoped(new ImpressionFactory(adStateProvider, CommonModule.mainExecutor, 4));
    // viewTrackerProvider and viewStateProvider are combined several times: into
    // viewCounterProvider here, and into viewBinderProvider and viewBindingProvider later.
    viewTrackerProvider = ScopedProvider.scoped(new ViewTrackerFactory(request, owner.timeProvider, 1));
    viewStateProvider =
        ScopedProvider.scoped(new ViewStateFactory(page, owner.idProvider, owner.scheduledExecutorFactory, 2));
    viewCounterProvider =
        ScopedProvider.scoped(new ViewStateFactory(viewTrackerProvider, CommonModule.mainExecutor, viewStateProvider, 1));
    viewManager = new ViewManagerFactory(colorRendererFactory, network);
    frameManagerSource = new FrameManagerFactory(inputProvider, 0);
    // renderTemplate is shared by renderHelper, templateImpression and templateSession.
    renderTemplate = ScopedProvider.scoped(new RenderTemplateFactory(owner.inspectorProvider, this.cache, clock, 2));
    renderHelper = new RenderHelperFactory(renderTemplate, CommonModule.mainExecutor, 4);
    // contextHolder and clientProvider both wrap consentProvider. clientProvider also takes
    // contextHolder, so contextHolder must be built first.
    contextHolder = new ContextHolderFactory(consentProvider);
    clientProvider = ScopedProvider.scoped(new AdSlotSourceFactory(consentProvider, contextHolder, 2));
    sessionProvider = ScopedProvider.scoped(new SessionFactory(tracker, consentProvider, 8));
    rendererToggle =
        new ImpressionFactory(new SenderFactory(CommonModule.mainExecutor, 4), owner.paramsProvider, 8);
    bridgeSupport =
        new BridgeSupportFactory(
            CommonModule.mainExecutor,
            this.cache,
            clientProvider,
            owner.uiExecutorFactory,
            1);
    // bundleSource is read only here.
    cookieStore = new CookieStoreFactory(bundleSource);
    appInfoProvider = new AppInfoFactory(appContext);
    launcherProvider = new LauncherFactory(appInfoProvider, 0);
    // One collection from launcherProvider plus the platform provider. The resulting launcherMap
    // is reused by tokenHolder, injectorProvider and sizeHolder.
    ProviderSetBuilder launcherBuilder = ProviderSet.builder(1, 1);
    launcherBuilder.addCollection(launcherProvider);
    launcherBuilder.add(BaseModule.platformProvider);
    ProviderSet launcherMap = launcherBuilder.build();
    tokenHolder =
        new TokenHolderFactory(
            CommonModule.mainExecutor,
            cookieStore,
            consentProvider,
            launcherMap,
            1);
    // adProvider and callbackSource chain on the owner's storage. callbackSource is then shared by
    // eventHolder, jobProvider and the source-side factories built later.
    adProvider = ScopedProvider.scoped(new AdFactory(owner.storageProvider, owner.scheduledExecutorFactory, this.cache, 1));
    callbackSource = ScopedProvider.scoped(new CallbackFactory(owner.storageProvider, adProvider, 0));
    eventHolder = new EventHolderFactory(callbackSource);
    jobProvider =
        new JobFactory(
            owner.contextFactory,
            eventHolder,
            owner.taskProvider,
            callbackSource,
            adSlotSource,
            this.cache,
            request,
            owner.cacheProvider,
            0);
    bundleProvider =
        new BundleFactory(
            owner.appStateProvider,
            this.cache,
            owner.contextFactory,
            owner.settingsProvider,
            1);
    frameHolder = new PageLoaderFactory(owner.storageProvider, this.cache, 5);
    injectorProvider =
        new AdFactory(CommonModule.mainExecutor, owner.contextFactory, launcherMap, 4);
    lifecycleProvider =
        new LifecycleFactory(
            CommonModule.mainExecutor,
            owner.sharedPrefsProvider,
            owner.packageInfoProvider,
            owner.deviceInfoProvider,
            1);
    dispatchProvider = new RendererFactory(consentProvider, CommonModule.mainExecutor, 8);
    sizeHolder = new SenderFactory(launcherMap, 3);
    EnvironmentInfoFactory environmentInfo = new EnvironmentInfoFactory(envProvider);
    sizeHandlerLocal = new SizeHandlerFactory(5, environmentInfo);
    consentHelper = new ConsentHelperFactory(owner.contextFactory, 1);
    panelProvider =
        new PanelFactory(contextHolder, clientProvider, owner.contextFactory, 5);
    timerProvider = new PageFactory(adContextProvider, 4);
    helperProvider =
        new HelperFactory(
            CommonModule.mainExecutor,
            this.cache,
            owner.executorFactory,
            owner.scheduledExecutorFactory,
            1);
    workerFactory = new AdStateFactory(CommonModule.mainExecutor, owner.contextFactory, 5);
    dispatchSource =
        ScopedProvider.scoped(
            new TrackerFactory(owner.locationProvider, owner.contextFactory, CommonModule.mainExecutor, 2));
    workerProviderLocal =
        new WorkerProviderFactory(dispatchSource, CommonModule.mainExecutor, 6);
    warmupProvider =
        new WarmupFactory(
            CommonModule.mainExecutor,
            owner.contextFactory,
            owner.executorFactory,
            owner.adInfoFactory,
            1);
    stateProvider = new AdSlotSourceFactory(CommonModule.mainExecutor, owner.contextFactory, 3);
    linkProvider = new SenderFactory(CommonModule.mainExecutor, 5);
    hostProvider =
        new HostFactory(owner.clientInfoProvider, CommonModule.mainExecutor, owner.contextFactory, 4);
    defaultSizeHandler = new SizeHandlerFactory(4, CommonModule.mainExecutor);
    userProvider = new ConsentConfigFactory(owner.browserProvider, 3);
    pixelProviderLocal = new WorkerProviderFactory(CommonModule.mainExecutor, owner.settingsProvider, 7);
    assetSource = ScopedProvider.scoped(new BrowserSetterFactory(4, owner.sharedPrefsProvider));
    assetProvider =
        new AssetFactory(
            owner.paramsProvider,
            BaseModule.platformProvider,
            owner.userAgentProvider,
            consentProvider,
            this.cache,
            assetSource,
            owner.sharedPrefsProvider,
            owner.webViewProvider);
    // Factories from here to topicsRequest are locals. They exist only to be added to the signal
    // set below and are reachable afterwards only through it.
    CallbackFactory stateCallback =
        new CallbackFactory(CommonModule.mainExecutor, owner.contextFactory, 3);
    ConstantProvider appInstance = ConstantProvider.ofNullable(appSource);
    TestModeFactory appTestMode = new TestModeFactory(appInstance, 5);
    RenderHelperFactory configHelper =
        new RenderHelperFactory(config, clock, 5);
    ConnectionFactory connection =
        new ConnectionFactory(
            CommonModule.mainExecutor, owner.networkInfoProvider, this.cache, BaseModule.platformProvider, 1);
    NetworkFactory inspectorNetwork =
        new NetworkFactory(CommonModule.mainExecutor, owner.inspectorProvider, 4);
    AssetRequestFactory assetRequest =
        new AssetRequestFactory(
            owner.paramsProvider,
            BaseModule.platformProvider,
            consentProvider,
            this.cache,
            owner.contextInstance);
    SessionFactory cacheSession = new SessionFactory(CommonModule.mainExecutor, this.cache, 10);
    BundleFactory settingsBundle =
        new BundleFactory(
            owner.contextFactory,
            owner.settingsProvider,
            owner.paramsProvider,
            CommonModule.mainExecutor,
            2);
    AudioFactory audio =
        new AudioFactory(CommonModule.mainExecutor, this.cache, owner.audioProvider, 1);
    WidgetFactory contextWidget = new WidgetFactory(owner.contextFactory, 7);
    DeviceStateFactory deviceState =
        new DeviceStateFactory(
            owner.contextFactory,
            this.cache,
            owner.executorFactory);
    SizeHandlerFactory executorSizeHandler = new SizeHandlerFactory(3, CommonModule.mainExecutor);
    TopicsRequestFactory topicsRequest =
        new TopicsRequestFactory(
            owner.uiExecutorFactory,
            owner.contextFactory,
            CommonModule.mainExecutor,
            owner.paramsProvider,
            topicsSource,
            this.cache,
            1);
    // Thirty-nine single entries and one collection, matching builder(39, 1). signalCollector
    // receives this set together with signals and the owner's reporter.
    ProviderSetBuilder signalSetBuilder = ProviderSet.builder(39, 1);
    signalSetBuilder.addCollection(rendererToggle);
    signalSetBuilder.add(bridgeSupport);
    signalSetBuilder.add(tokenHolder);
    signalSetBuilder.add(jobProvider);
    signalSetBuilder.add(bundleProvider);
    signalSetBuilder.add(frameHolder);
    signalSetBuilder.add(injectorProvider);
    signalSetBuilder.add(lifecycleProvider);
    signalSetBuilder.add(dispatchProvider);
    signalSetBuilder.add(sizeHolder);
    signalSetBuilder.add(sizeHandlerLocal);
    signalSetBuilder.add(consentHelper);
    signalSetBuilder.add(panelProvider);
    signalSetBuilder.add(timerProvider);
    signalSetBuilder.add(helperProvider);
    signalSetBuilder.add(workerFactory);
    signalSetBuilder.add(workerProviderLocal);
    signalSetBuilder.add(warmupProvider);
    signalSetBuilder.add(owner.appStateProvider);
    signalSetBuilder.add(stateProvider);
    signalSetBuilder.add(owner.signalSetProvider);
    signalSetBuilder.add(linkProvider);
    signalSetBuilder.add(hostProvider);
    signalSetBuilder.add(defaultSizeHandler);
    signalSetBuilder.add(userProvider);
    signalSetBuilder.add(pixelProviderLocal);
    signalSetBuilder.add(assetProvider);
    signalSetBuilder.add(stateCallback);
    signalSetBuilder.add(appTestMode);
    signalSetBuilder.add(configHelper);
    signalSetBuilder.add(connection);
    signalSetBuilder.add(inspectorNetwork);
    signalSetBuilder.add(assetRequest);
    signalSetBuilder.add(cacheSession);
    signalSetBuilder.add(settingsBundle);
    signalSetBuilder.add(audio);
    signalSetBuilder.add(contextWidget);
    signalSetBuilder.add(deviceState);
    signalSetBuilder.add(executorSizeHandler);
    signalSetBuilder.add(topicsRequest);
    ProviderSet signalSet = signalSetBuilder.build();
    SignalCollectorFactory signalCollector =
        new SignalCollectorFactory(owner.contextFactory, signalSet, signals, owner.reporterProvider);
    // cacheEntryProvider joins the owner's storage and cache providers with this component's cache
    // and clock; cacheSenderProvider and cacheSignalsProvider both build on it.
    cacheEntryProvider =
        ScopedProvider.scoped(new CacheEntryFactory(owner.storageProvider, owner.cacheProvider, cache, clock, 1));
    cacheSenderProvider = ScopedProvider.scoped(new SenderFactory(cacheEntryProvider, 1));
    ProviderSetBuilder cacheSetBuilder = ProviderSet.builder(0, 1);
    cacheSetBuilder.addCollection(cacheSenderProvider);
    ProviderSet cacheSet = cacheSetBuilder.build();
    cacheConfigProvider = ScopedProvider.scoped(new ConsentConfigFactory(cacheSet, 2));
    // adPipeline brings together tracker, contexts, consent clients, config, the signal collector
    // and the cache configuration. It feeds slotPipeline and is also passed directly to the ad
    // loader root.
    AdPipelineFactory adPipeline =
        new AdPipelineFactory(
            tracker,
            owner.executorFactory,
            contextHolder,
            signalsModule,
            clientProvider,
            sessionProvider,
            owner.uiExecutorFactory,
            config,
            signalCollector,
            cache,
            cacheConfigProvider);
    // slotPipeline reuses the same slot entry and slotFactory as the impression chain built
    // earlier.
    SlotPipelineFactory slotPipeline =
        new SlotPipelineFactory(owner.contextFactory, adPipeline, slot, slotFactory, owner.uiExecutorFactory);
    slotPipelineProvider = ScopedProvider.scoped(new WorkerProviderFactory(slotPipeline, owner.uiExecutorFactory, 5));
    slotStateProvider = ScopedProvider.scoped(new AdStateFactory(slotPipelineProvider, CommonModule.mainExecutor, 4));
    // Five singles and two collections. eventRegistryProvider, which eventRegistry() returns, is
    // this set combined with inputProvider.
    ProviderSetBuilder eventSetBuilder = ProviderSet.builder(5, 2);
    eventSetBuilder.add(adSlotFactory);
    eventSetBuilder.add(adRequestProvider);
    eventSetBuilder.add(viewCounterProvider);
    eventSetBuilder.addCollection(viewManager);
    eventSetBuilder.addCollection(frameManagerSource);
    eventSetBuilder.add(renderHelper);
    eventSetBuilder.add(slotStateProvider);
    ProviderSet eventSet = eventSetBuilder.build();
    eventRegistryProvider = ScopedProvider.scoped(new EventRegistryFactory(inputProvider, eventSet, 2));
    // environmentFlags is read only by the request dispatcher below.
    EnvironmentFlagsFactory environmentFlags = new EnvironmentFlagsFactory(envProvider);
    adRegistryProvider = ScopedProvider.scoped(BaseModule.adRegistry);
    // The dispatcher reaches the owner's cookie manager and HTTP client through static accessors
    // on AppComponent, not through its fields.
    requestDispatcherProvider =
        ScopedProvider.scoped(
            new RequestDispatcherFactory(
                adLoaderProvider,
                owner.executorFactory,
                eventHolder,
                owner.taskProvider,
                consentProvider,
                environmentFlags,
                adRegistryProvider,
                AppComponent.cookieManagerOf(owner),
                AppComponent.httpClientOf(owner)));
    // appContextFactory, environmentKey and inputConfig are each passed to both recursiveRenderer
    // and rendererRegistryProvider.
    AppContextFactory appContextFactory = new AppContextFactory(appContext);
    EnvironmentKeyFactory environmentKey = new EnvironmentKeyFactory(envProvider);
    InputConfigFactory inputConfig = new InputConfigFactory(inputProvider);
    ConstantProvider application = AppComponent.applicationOf(owner);
    // recursiveRenderer, the two third-party entries and the first-party entry are each registered
    // under a string key. The three resulting maps go to rendererSelectorProvider, along with the
    // registry and appInfoProvider.
    RecursiveRendererFactory recursiveRenderer =
        new RecursiveRendererFactory(
            application,
            appContextFactory,
            environmentKey,
            inputConfig,
            adLoaderProvider,
            adEventProvider);
    ProviderMapBuilder recursiveBuilder = ProviderMap.builder(1);
    recursiveBuilder.putFactory("RecursiveRendererNative", recursiveRenderer);
    ProviderMap recursiveMap = recursiveBuilder.build();
    // Hands out this component while the constructor is still running. Final fields assigned below
    // this line, such as rendererSelectorProvider and adLoaderComponentProvider, are still null if
    // read through it before construction finishes.
    ConstantProvider componentInstance = ConstantProvider.of(this);
    ViewBinderFactory viewBinder =
        new ViewBinderFactory(
            consentProvider,
            componentInstance,
            AppComponent.rendererFlagsOf(owner),
            1);
    RendererEntryFactory thirdPartyRenderer =
        new RendererEntryFactory(
            tracker, AppComponent.nativeAdsOf(owner), AppComponent.thirdPartyLoaderOf(owner), viewBinder);
    // RtbRendererNative differs from ThirdPartyRenderer in its loader and view parts: it uses the
    // rtb adapter over assetSource and a ViewManagerFactory instead of the view binder.
    RtbAdapterFactory rtbAdapter = new RtbAdapterFactory(assetSource, AppComponent.rtbAdapterOf(owner));
    ViewManagerFactory rtbView =
        new ViewManagerFactory(
            consentProvider,
            componentInstance,
            AppComponent.executorOf(owner),
            1);
    RendererEntryFactory rtbRenderer =
        new RendererEntryFactory(tracker, AppComponent.nativeAdsOf(owner), rtbAdapter, rtbView);
    ProviderMapBuilder thirdPartyBuilder = ProviderMap.builder(2);
    thirdPartyBuilder.putFactory("ThirdPartyRenderer", thirdPartyRenderer);
    thirdPartyBuilder.putFactory("RtbRendererNative", rtbRenderer);
    ProviderMap thirdPartyMap = thirdPartyBuilder.build();
    // Both of these use LazyProvider.lazy. widgetStateProvider wraps contextWidgetProvider, so
    // contextWidgetProvider must exist first.
    contextWidgetProvider = LazyProvider.lazy(new WidgetFactory(AppComponent.contextOf(owner), 1));
    widgetStateProvider =
        LazyProvider.lazy(
            new ViewStateFactory(
                contextWidgetProvider, AppComponent.cookieManagerOf(owner), CommonModule.mainExecutor, 0));
    // webViewEntryProvider is consumed by requestRouter below.
    webViewEntryProvider =
        ScopedProvider.scoped(
            new CacheEntryFactory(
                AppComponent.contextOf(owner),
                AppComponent.clockOf(owner),
                AppComponent.webViewFactoryOf(owner),
                signals,
                0));
    PageFactory adapterPage = new PageFactory(AppComponent.adapterRegistryOf(owner), 1);
    RequestRouterFactory requestRouter =
        new RequestRouterFactory(
            consentProvider,
            AppComponent.httpClientOf(owner),
            webViewEntryProvider,
            AppComponent.executorOf(owner),
            AppComponent.paramsOf(owner),
            loader,
            adapterPage,
            AppComponent.safeBrowsingOf(owner));
    // firstPartyLoaderProvider and firstPartyRenderer both reach the router through this one
    // provider.
    requestRouterProvider = ScopedProvider.scoped(requestRouter);
    // firstPartyConfigProvider is shared by the first-party loader, the renderer and the entry.
    firstPartyConfigProvider = ScopedProvider.scoped(CommonModule.firstPartyConfig);
    firstPartyLoaderProvider =
        ScopedProvider.scoped(
            new FirstPartyLoaderFactory(
                cache,
                AppComponent.rendererFlagsOf(owner),
                requestRouterProvider,
                consentProvider,
                AppComponent.mediationOf(owner),
                AppComponent.adUnitOf(owner),
                AppComponent.eventBusOf(owner),
                AppComponent.debugOf(owner),
                firstPartyConfigProvider,
                0));
    // Takes many of the same owner accessors as firstPartyLoaderProvider, plus widget state,
    // loader, cache, the router and the loader provider itself.
    FirstPartyRendererFactory firstPartyRenderer =
        new FirstPartyRendererFactory(
            consentProvider,
            widgetStateProvider,
            AppComponent.httpClientOf(owner),
            AppComponent.executorOf(owner),
            AppComponent.paramsOf(owner),
            loader,
            cache,
            firstPartyLoaderProvider,
            requestRouterProvider,
            AppComponent.clockOf(owner),
            AppComponent.mediationOf(owner),
            AppComponent.adUnitOf(owner),
            AppComponent.eventBusOf(owner),
            AppComponent.debugOf(owner),
            firstPartyConfigProvider,
            AppComponent.safeBrowsingOf(owner));
    // firstPartyView and firstPartyAdapter both wrap firstPartyRenderer. The adapter also takes
    // the view, so the order must be renderer, view, adapter, entry.
    FirstPartyViewFactory firstPartyView = new FirstPartyViewFactory(firstPartyRenderer);
    FirstPartyAdapterFactory firstPartyAdapter = new FirstPartyAdapterFactory(firstPartyRenderer, firstPartyView);
    FirstPartyEntryFactory firstPartyEntry =
        new FirstPartyEntryFactory(componentInstance, CommonModule.mainExecutor, firstPartyAdapter, AppComponent.preloaderOf(owner),
            firstPartyConfigProvider, 1);
    ProviderMapBuilder firstPartyBuilder = ProviderMap.builder(1);
    firstPartyBuilder.putFactory("FirstPartyRenderer", firstPartyEntry);
    ProviderMap firstPartyMap = firstPartyBuilder.build();
    // Reuses the environmentKey, inputConfig and appContextFactory locals from recursiveRenderer
    // and reads applicationOf(owner) again.
    rendererRegistryProvider = ScopedProvider.scoped(
        new RendererRegistryFactory(AppComponent.applicationOf(owner), environmentKey, inputConfig, appContextFactory,
            AppComponent.adapterRegistryOf(owner), adLoaderProvider));
    rendererSelectorProvider =
        ScopedProvider.scoped(
            new RendererSelectorFactory(recursiveMap, thirdPartyMap, firstPartyMap, rendererRegistryProvider, appInfoProvider));
    // adResponse ties together clock, selector, loader and dispatcher, and adPresenter receives it
    // as its last argument.
    AdResponseFactory adResponse =
        new AdResponseFactory(AppComponent.clockOf(owner),
            rendererSelectorProvider, adLoaderProvider,
            requestDispatcherProvider);
    // adPresenter depends on eventRegistryProvider, requestDispatcherProvider and
    // rendererSelectorProvider, so all three are built above it.
    AdPresenterFactory adPresenter =
        new AdPresenterFactory(
            AppComponent.contextOf(owner),
            tracker,
            adLoaderProvider,
            eventRegistryProvider,
            requestDispatcherProvider,
            AppComponent.eventBusOf(owner), rendererSelectorProvider,
            AppComponent.clockOf(owner),
            adEventProvider,
            signals,
            adResponse);
    SourceCallbackFactory sourceCallback = new SourceCallbackFactory(sourceProvider, callbackSource, 0);
    stateWorkerProvider = ScopedProvider.scoped(new WorkerProviderFactory(
        adStateProvider,
        CommonModule.mainExecutor, 3));
    // Two singles and no collections; sourceHandlerProvider wraps this set.
    ProviderSetBuilder sourceSetBuilder = ProviderSet.builder(2, 0);
    sourceSetBuilder.add(sourceCallback);
    sourceSetBuilder.add(stateWorkerProvider);
    ProviderSet sourceSet = sourceSetBuilder.build();
    sourceHandlerProvider = ScopedProvider.scoped(new SizeHandlerFactory(0, sourceSet));
    // An explicitly empty constant, passed to the ad loader root in the argument slot after
    // sourceHandlerProvider.
    ConstantProvider emptyInstance = ConstantProvider.ofNullable(null);
    NetworkUtilFactory networkUtil =
        new NetworkUtilFactory(AppComponent.contextOf(owner));
    // buildSignals is shared by networkSignals and localeSignals.
    BuildSignalsFactory buildSignals =
        new BuildSignalsFactory(AppComponent.buildInfoOf(owner));
    NetworkSignalsFactory networkSignals =
        new NetworkSignalsFactory(
            AppComponent.contextOf(owner), AppComponent.connectivityOf(owner),
            buildSignals,
            AppComponent.requestQueueOf(owner),
            AppComponent.versionOf(owner));
    NetworkStateFactory networkState =
        new NetworkStateFactory(networkUtil, networkSignals,
            AppComponent.versionOf(owner), AppComponent.contextOf(owner),
            AppComponent.executorOf(owner));
    // consentSignals combines consent state with network signals. networkRequest then uses it
    // together with cache, clock, slot and signals.
    ConsentStateFactory consentState = new ConsentStateFactory(consentProvider);
    ConsentSignalsFactory consentSignals = new ConsentSignalsFactory(consentState, networkSignals);
    NetworkRequestFactory networkRequest =
        new NetworkRequestFactory(AppComponent.contextOf(owner), cache, consentSignals,
            AppComponent.clockOf(owner), slot,
            signals, 0);
    // Lazy map with a single Network entry, which networkListener combines with the listener set.
    LazyProviderMapBuilder networkBuilder = LazyProviderMap.builder();
    networkBuilder.put("Network", networkRequest);
    LazyProviderMap networkMap = networkBuilder.build();
    SourceListenerFactory sourceListener = new SourceListenerFactory(sourceProvider, callbackSource, 0);
    // stateConsentProvider, typedPreferencesProvider and viewBinderProvider are kept as fields and
    // are also added to the listener set below.
    stateConsentProvider = ScopedProvider.scoped(new ConsentHelperFactory(adStateProvider, 0));
    preferencesProvider =
        ScopedProvider.scoped(
            new PreferencesFactory(
                AppComponent.contextOf(owner),
                cache,
                AppComponent.executorOf(owner),
                AppComponent.mainExecutorOf(owner),
                AppComponent.prefsOf(owner),
                AppComponent.versionOf(owner)));
    typedPreferencesProvider = ScopedProvider.scoped(new AdEventFactory(typeSource, preferencesProvider, 1));
    viewBinderProvider =
        ScopedProvider.scoped(
            new ViewBinderFactory(
                viewTrackerProvider,
                CommonModule.mainExecutor,
                viewStateProvider, 0));
    AudioFactory colorAudio = new AudioFactory(colorRendererFactory, network);
    InputHandlerFactory inputHandlerEntry = new InputHandlerFactory(inputProvider, 1);
    ImpressionFactory templateImpression =
        new ImpressionFactory(renderTemplate,
            CommonModule.mainExecutor, 5);
    TopicsClientFactory topicsClient = new TopicsClientFactory(AppComponent.contextOf(owner), AppComponent.topicsOf(owner));
    topicsClientProvider = ScopedProvider.scoped(new ImpressionFactory(topicsClient, CommonModule.mainExecutor, 6));
    // Six singles and two collections. The resulting listeners object goes to both networkListener
    // and requestSignals.
    ProviderSetBuilder listenerSetBuilder = ProviderSet.builder(6, 2);
    listenerSetBuilder.add(sourceListener);
    listenerSetBuilder.add(stateConsentProvider);
    listenerSetBuilder.add(typedPreferencesProvider);
    listenerSetBuilder.add(viewBinderProvider);
    listenerSetBuilder.addCollection(colorAudio);
    listenerSetBuilder.addCollection(inputHandlerEntry);
    listenerSetBuilder.add(templateImpression);
    listenerSetBuilder.add(topicsClientProvider);
    ProviderSet listenerSet = listenerSetBuilder.build();
    ListenerSetFactory listeners = new ListenerSetFactory(listenerSet);
    NetworkListenerFactory networkListener =
        new NetworkListenerFactory(networkMap, listeners);
    // Device and locale data each follow an info, then signals, then combined pattern;
    // deviceTracker adds tracker on top of the device signals.
    DeviceInfoFactory deviceInfo =
        new DeviceInfoFactory(AppComponent.contextOf(owner), AppComponent.clockOf(owner));
    DeviceSignalsFactory deviceSignals = new DeviceSignalsFactory(deviceInfo);
    DeviceTrackerFactory deviceTracker = new DeviceTrackerFactory(deviceSignals, tracker);
    LocaleInfoFactory localeInfo =
        new LocaleInfoFactory(AppComponent.contextOf(owner), AppComponent.clockOf(owner));
    LocaleSignalsFactory localeSignals =
        new LocaleSignalsFactory(
            AppComponent.contextOf(owner), AppComponent.deviceOf(owner),
            AppComponent.localeOf(owner), FormatModule.formatFactory,
            buildSignals,
            CommonModule.mainExecutor, BaseModule.formatRegistry, 0);
    LocaleStateFactory localeState = new LocaleStateFactory(localeInfo, localeSignals);
    RequestSignalsFactory requestSignals =
        new RequestSignalsFactory(listeners, localeState, tracker, cache,
            AppComponent.executorOf(owner), AppComponent.versionOf(owner),
            signals, AppComponent.contextOf(owner));
    // Root of the loader graph and the value adLoader() returns. Its thirteen arguments are the
    // request factory, cache, tracker, bridge, presenter, source handler, empty constant, network
    // state, pipeline, network listener, ad events, device tracker and request signals built
    // above.
    adLoaderComponentProvider = ScopedProvider.scoped(
        new AdLoaderComponentFactory(
            adRequestFactory,
            cache, tracker, bridgeBundle,
            adPresenter, sourceHandlerProvider,
            emptyInstance, networkState,
            adPipeline, networkListener, adEventProvider, deviceTracker, requestSignals));
    // The remaining final fields are built after the loader root and do not feed it. Each depends
    // only on constructor arguments, providers assigned above, or locals declared just before it.
    colorTracker = new TrackerFactory(colorRendererFactory, network);
    inputHandler = new InputHandlerFactory(inputProvider, 0);
    sourceEventRegistry = new EventRegistryFactory(sourceProvider,
        callbackSource, 1);
    colorView = new ViewFactory(colorRendererFactory,
        network);
    inputSizeHandler = new SizeHandlerFactory(7, inputProvider);
    environmentGate = new EnvironmentGateFactory(envProvider);
    sourceConsent = new ConsentFactory(sourceProvider,
        callbackSource, 0);
    stateSessionProvider = ScopedProvider.scoped(new SessionFactory(adStateProvider, CommonModule.mainExecutor,
        6));
    colorTemplate = new RenderTemplateFactory(colorRendererFactory,
        network);
    inputMonitor = new InputMonitorFactory(inputProvider, 0);
    sourceDelegate = new SourceDelegateFactory(sourceProvider,
        callbackSource, 0);
    stateHelperProvider = ScopedProvider.scoped(new RenderHelperFactory(adStateProvider, CommonModule.mainExecutor,
        3));
    colorStorage = new StorageFactory(colorRendererFactory,
        network);
    inputObserver = new InputObserverFactory(0, inputProvider);
    inputTracker = new InputTrackerFactory(1, inputProvider);
    listenerIndex = new ListenerIndexFactory(1);
    inputFrameManager = new FrameManagerFactory(inputProvider, 1);
    inputKey = new InputKeyFactory(1, inputProvider);
    sourceSlotProvider = ScopedProvider.scoped(new AdSlotFactory(sourceProvider,
        callbackSource, 0));
    cacheSignalsProvider = ScopedProvider.scoped(new SignalsFactory(cacheEntryProvider, 0));
    stateSlotProvider = ScopedProvider.scoped(new AdSlotSourceFactory(adStateProvider, CommonModule.mainExecutor, 1));
    viewBindingProvider = ScopedProvider.scoped(new ViewBindingFactory(viewTrackerProvider,
        viewStateProvider));
    colorHandler = new ColorHandlerFactory(colorRendererFactory,
        network, 2);
    inputBridge = new InputBridgeFactory(1, inputProvider);
    inputGesture = new InputGestureFactory(inputProvider, 0);
    slotSessionProvider = ScopedProvider.scoped(new SessionFactory(slotPipelineProvider, CommonModule.mainExecutor, 9));
    HostFactory colorHost = new HostFactory(colorRendererFactory,
        network);
    InputGestureFactory secondaryGesture = new InputGestureFactory(inputProvider, 1);
    // Two collections and no singles. colorHost and secondaryGesture are locals held only inside
    // colorWidgetProvider.
    ProviderSetBuilder colorSetBuilder = ProviderSet.builder(0, 2);
    colorSetBuilder.addCollection(colorHost);
    colorSetBuilder.addCollection(secondaryGesture);
    ProviderSet colorSet = colorSetBuilder.build();
    colorWidgetProvider = ScopedProvider.scoped(new WidgetFactory(colorSet, 5));
    primaryInputKey = new InputKeyFactory(0, inputProvider);
    defaultListener = new DefaultListenerFactory();
    inputFactory = new InputFactory(2, inputProvider);
    inputQueue = new InputQueueFactory(inputProvider);
    inputSchedule = new InputScheduleFactory(2, inputProvider);
    templateSession = new SessionFactory(renderTemplate,
        CommonModule.mainExecutor, 7);
    secondaryInputMonitor = new InputMonitorFactory(inputProvider, 1);
    BrowserSetterFactory inputSetter = new BrowserSetterFactory(5, inputProvider);
    // One collection from inputSetter, which inputPageProvider wraps.
    ProviderSetBuilder inputSetBuilder = ProviderSet.builder(0, 1);
    inputSetBuilder.addCollection(inputSetter);
    ProviderSet inputSet = inputSetBuilder.build();
    inputPageProvider = ScopedProvider.scoped(new PageFactory(inputSet, 2));
  }

  /**
   * Returns the loader root's value. The cast throws ClassCastException if the provider yields
   * anything other than an AdLoader.
   */
  @Override
  public final AdLoader adLoader() {
    return (AdLoader) adLoaderComponentProvider.get();
  }

  /**
   * Unwraps eventRegistryProvider, with the same cast rule as adLoader.
   */
  @Override
  public final EventRegistry eventRegistry() {
    return (EventRegistry) eventRegistryProvider.get();
  }

  /**
   * Builds a new child component on every call, giving it the owner, this component and the per-ad
   * module and configs; nothing is cached here.
   */
  @Override
  public final ViewAdComponent viewComponent(AdModule adModule, AdConfig adConfig, ViewConfig viewConfig) {
    return new ViewAdComponent(owner, self, adModule, adConfig, viewConfig);
  }

  /**
   * Works like viewComponent but takes a NativeModule and returns a NativeAdComponent, building a
   * fresh instance on each call.
   */
  @Override
  public final NativeAdComponent nativeComponent(AdModule adModule, AdConfig adConfig, NativeModule nativeModule) {
    return new NativeAdComponent(owner, self, adModule, adConfig, nativeModule);
  }
}
