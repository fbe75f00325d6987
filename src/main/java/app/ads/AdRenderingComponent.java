/*
 * Builds, in one constructor, a graph of factories and provider wrappers that feed an ad session's
 * signal collection, renderer selection and app-event handling, then exposes a few of them through
 * overridden getters. Each factory receives objects from the AppComponent, the device and
 * environment arguments, or providers assigned earlier in the same constructor, so the order of
 * assignments is the order of dependencies. Groups of factories are gathered into string- or
 * type-keyed ProviderMaps and into ProviderSets, which are handed to aggregating factories such as
 * MessageHandlerFactory, EngineFactory and BundleFactory. The getters call get on the providers
 * held in queueProvider, settingsProvider and threadPool and cast the results, or return values
 * held by the environment and device context.
 */
package app.ads;

import concurrent.ExecutorModule;
import device.DeviceAccessModule;
import format.FormatModule;
import lifecycle.LifecycleFactories;
import lifecycle.LifecycleModule;
import platform.PlatformModule;
import render.ColorRendererFactory;
import settings.DeviceSettingFactory;
import settings.SettingFactory;
import signals.SignalModule;
import util.NullChecks;
import webview.WebViewFactory;

/**
 * Wires the factories and cached providers used by the signal, renderer and
 * app-event pipelines of an ad rendering session.
 */
public final class AdRenderingComponent extends RenderingComponent {

    /**
     * Refers to this same instance. Only createSession reads it, passing it into each new
     * AdSession.
     */
    public final AdRenderingComponent self;
    /**
     * Supplies most of the external inputs: many factories below take one or more of its
     * providers, and createSession hands it to every AdSession as well.
     */
    public final AppComponent appConfig;
    /**
     * getAdSettings casts its settings field on each call. The constructor also passes it to the
     * signal registry, content, callback, flags, intent, environment key and environment
     * factories.
     */
    public final AppEnvironment appEnvironment;
    /**
     * getPlatformInfo returns its platformInfo field directly. The constructor passes it to the
     * EngineFactory behind queueProvider and to the device-side factories built at the end.
     */
    public final DeviceContext deviceContext;
    /**
     * The fields from here through cookieTestModeFactory are not final, although the constructor
     * assigns each of them exactly once; the ones after are final. Reading a non-final field
     * before its assignment line yields null, while reading a final one early does not compile, so
     * in this group a reordered line can change behavior without any compiler error.
     */
    public SignalRegistryFactory signalRegistry;
    /**
     * Built over signalRegistry. It is later passed to the ad loader, request, HTTP, execution and
     * state factories, and it is the only member of the store set shared by signalViewFactory and
     * signalInspectorFactory.
     */
    public SettingFactory signalStore;
    /**
     * Wraps the HeaderFactory built over the clock source. getClockSource casts its result to
     * ClockSource, and the request, message handler, settings JSON, resolver, ranking and network
     * request factories also receive it.
     */
    public ValueProvider settingsProvider;
    public ValueProvider environmentProvider;
    public ValueProvider adLoaderProvider;
    public AdRequestFactory requestFactory;
    public TimingFactory timingFactory;
    public EnvironmentValueFactory environmentValueFactory;
    public ValueProvider eventListenerProvider;
    public ValueProvider sessionProvider;
    public ValueProvider signalsTypeProvider;
    public ValueProvider rendererTypeProvider;
    public ValueProvider signalMapProvider;
    public ValueProvider hostProvider;
    /**
     * One-member set holding PlatformModule.signalFactory. It is read only by the
     * AttributionFactory behind attributionProvider, so it must be built before that line.
     */
    public ProviderSet signalFactorySet;
    public ValueProvider topicsProvider;
    public ValueProvider attributionProvider;
    public ValueProvider timeoutProvider;
    public ValueProvider transportProvider;
    public RendererSignalFactory rendererSignalFactory;
    public ValueProvider rendererStateProvider;
    public SignalCollectorFactory signalCollectorFactory;
    public ValueProvider collectionListenerProvider;
    public ValueProvider auctionProvider;
    public SettingFactory measurementNpaFactory;
    public InspectorFactory inspectorServerDataFactory;
    /**
     * Two string-keyed setting handlers. They are combined with the nine app-event handlers when
     * appEventHandlerFactory is built, so they must exist first.
     */
    public ProviderMap settingHandlers;
    public ValueProvider contentProvider;
    public CookieFactory cookieFactory;
    public BrowserSettingFactory renderInBrowserFactory;
    public ValueProvider contentUrlOptOutProvider;
    public WebViewFactory contentVerticalOptOutFactory;
    public ConsentConfigFactory consentConfigFactory;
    public GestureFactory inspectorGestureFactory;
    public TestModeFactory testModeFactory;
    public ValueProvider privacyConsentProvider;
    public TopicsClientFactory topicsClientFactory;
    public TopicsFactory topicsObservationFactory;
    public AppEventHandlerFactory appEventHandlerFactory;
    public AdapterRegistryFactory adapterRegistryFactory;
    public ValueProvider callbackProvider;
    public ValueProvider sourceProvider;
    public ValueProvider queueStateProvider;
    public EventFactory platformEventFactory;
    /**
     * Wraps the constructor's edgeDataSource argument through ofNullable. The edge action factory
     * and the edge topics factory read it.
     */
    public InstanceProvider edgeDataProvider;
    public ValueProvider edgeActionProvider;
    public ValueProvider edgeListenerProvider;
    public ValueProvider streamProvider;
    public ValueProvider networkProvider;
    public ValueProvider streamNetworkProvider;
    public ThirdPartyRendererFactory rendererTransportFactory;
    public DeviceSignalFactory deviceSignalFactory;
    public ValueProvider targetProvider;
    public ResponseFactory targetResponseFactory;
    public LoadTrackerFactory loadTrackerFactory;
    public ValueProvider loadQueueProvider;
    public ValueProvider auctionAdapterProvider;
    public ListenerFactory executorListenerFactory;
    public ValueProvider viewProvider;
    public ValueProvider jobProvider;
    public CacheFactory jobCacheFactory;
    public NativeAdFactory nativeAdFactory;
    public ImpressionFactory impressionFactory;
    public AttributionFactory executorAttributionFactory;
    public ViewFactory signalViewFactory;
    public WorkerFactory workerFactory;
    public TaskFactory contentTaskFactory;
    public InspectorFactory signalInspectorFactory;
    public HandlerFactory flagsHandlerFactory;
    public TrackerFactory trackerFactory;
    public WebAdFactory loadWebAdFactory;
    public TopicsFactory edgeTopicsFactory;
    public MessageFactory messageFactory;
    public ActionFactory actionFactory;
    public ValueProvider outputAuctionProvider;
    public TransformFactory outputTransformFactory;
    public QueryFactory queryFactory;
    public QueueFactory executorQueueFactory;
    public InspectorFactory executorInspectorFactory;
    public ScheduleFactory policyScheduleFactory;
    public HandlerFactory executorHandlerFactory;
    public ConsentConfigFactory browserConsentFactory;
    public TransformFactory analyticsTransformFactory;
    public ValueProvider browserQueueProvider;
    public StateFactory stateFactory;
    public JobFactory jobFactory;
    public TestModeFactory cookieTestModeFactory;
    public final ValueProvider jsonProvider;
    public final ValueProvider jsonInspectorProvider;
    public final ValueProvider consentSetProvider;
    public final ValueProvider transformProvider;
    public final ValueProvider transformActionProvider;
    /**
     * Wraps the EngineFactory over deviceContext and the signal source set built from seven add
     * and addAll calls. getSignalSource casts its result to SignalSource.
     */
    public final ValueProvider queueProvider;
    public final ValueProvider contextFactoryProvider;
    public final ValueProvider reporterProvider;
    public final ValueProvider settingsJsonProvider;
    public final ValueProvider gatewayProvider;
    /**
     * Wraps the GestureFactory over the map of four named renderers. Both fallbackFactory and
     * resolverFactory receive it, so it is built before either of them.
     */
    public final ValueProvider rendererGestureProvider;
    public final ValueProvider edgeTransformProvider;
    public final ValueProvider generatorHandlerProvider;
    public final ValueProvider edgeTrackerProvider;
    public final ValueProvider selectorProvider;
    public final ValueProvider lifecycleCallbackProvider;
    public final ValueProvider arbiterProvider;
    public final ValueProvider policyListenerProvider;
    /**
     * Despite its name, it wraps the BundleFactory that gathers the request, auction, app-event,
     * resolver, generator, bid, builder, submission, order and ranking pieces. getRendererSource
     * casts its result to RendererSource.
     */
    public final ValueProvider threadPool;
    public final AuctionFactory rendererAuctionFactory;
    public final IdentifierFactory identifierFactory;
    public final EngineFactory jobEngineFactory;
    public final TimeoutFactory rendererTimeoutFactory;
    public final HandlerFactory deviceHandlerFactory;
    public final ValueProvider stateProvider;
    public final BrowserSettingFactory stateBrowserFactory;
    public final EnvironmentFactory environmentFactory;
    public final DelegateFactory delegateFactory;
    public final ValueProvider edgeResponseProvider;
    public final HostFactory rendererHostFactory;
    public final OptionsFactory optionsFactory;
    public final ContextFactory contextFactory;
    public final ContentFactory jobContentFactory;
    public final ValueProvider edgeAdapterProvider;
    public final TargetFactory rendererTargetFactory;
    public final MetadataFactory metadataFactory;
    public final LabelFactory labelFactory;
    public final DeviceSignalFactory extraDeviceSignalFactory;
    public final KeyFactory keyFactory;
    public final ValueProvider eventProvider;
    public final ValueProvider headerProvider;
    public final ValueProvider edgeQueueProvider;
    public final ValueProvider bridgeProvider;
    public final ConfigFactory configFactory;
    public final ExtrasFactory extrasFactory;
    public final InfoFactory infoFactory;
    public final ValueProvider transformAdapterProvider;
    public final ValueProvider webViewSetProvider;
    public final KeyFactory primaryKeyFactory;
    public final RequestInfoFactory requestInfoFactory;
    public final DeviceSettingFactory deviceSettingFactory;
    public final ValueProvider topicsSetProvider;
    public final MetadataFactory extraMetadataFactory;
    public final LabelFactory primaryLabelFactory;

    /**
     * Assigns every field in dependency order. lifecycleStore feeds only
     * lifecycleCallbackProvider, platformDataStore only sourceProvider, and platformConfig only
     * platformEventFactory. Every use of schedulerFactory is paired with transportProvider, and
     * every use of deviceAccess is paired with jobProvider.
     */
    public AdRenderingComponent(AppComponent appConfig, DeviceAccessModule deviceAccess,
            PlatformModule platformConfig, LifecycleModule lifecycleStore,
            ColorRendererFactory schedulerFactory, DeviceContext deviceContext,
            AppEnvironment appEnvironment, PlatformDataStore platformDataStore,
            EdgeDataSource edgeDataSource, CookieDataSource cookieDataSource) {
        this.self = this;
        this.appConfig = appConfig;
        this.appEnvironment = appEnvironment;
        this.deviceContext = deviceContext;
        // Comes first among the factories because the signal store, environment provider, ad
        // loader and a long list of later factories take it. Keep it ahead of every one of those
        // uses.
        this.signalRegistry = new SignalRegistryFactory(appEnvironment);
        // The trailing integer argument differs among instances of the same factory class:
        // SettingFactory gets 7 here, and 2 and 1 below. Copy it unchanged when moving or
        // duplicating a construction.
        this.signalStore = new SettingFactory(this.signalRegistry, 7);
        this.settingsProvider = CachedProviders.of(new HeaderFactory(appConfig.clockSourceProvider, 4));
        this.environmentProvider = CachedProviders.of(new WebViewFactory(this.signalRegistry, 6));
        // Needs environmentProvider and signalStore to be already assigned. Both are non-final
        // fields, so placing this line before them would pass null rather than fail to compile.
        this.adLoaderProvider = CachedProviders.of(new AdLoaderFactory(
                appConfig.requestQueueProvider,
                appConfig.contextProvider,
                this.signalRegistry,
                this.environmentProvider,
                this.signalStore,
                1));
        // Local reference to ExecutorModule.backgroundExecutor, passed wherever a factory below
        // takes an executor, so those factories share one object. The other factories take
        // appConfig.executorServiceProvider instead.
        ExecutorProvider executor = ExecutorModule.backgroundExecutor;
        // The last two arguments, settingsProvider and adLoaderProvider, were set just above. The
        // result is handed to BundleFactory when threadPool is built.
        this.requestFactory = new AdRequestFactory(
                appConfig.requestContextProvider,
                appConfig.applicationProvider,
                appConfig.versionProvider,
                this.signalRegistry,
                this.signalStore,
                this.settingsProvider,
                this.adLoaderProvider);
        this.timingFactory = new TimingFactory(appConfig.applicationProvider);
        this.environmentValueFactory = new EnvironmentValueFactory(this.signalRegistry, 3);
        // Shared by the session, topics, builder and event-response factories, so it must precede
        // all four of them.
        this.eventListenerProvider = CachedProviders.of(LifecycleFactories.eventListenerFactory);
        this.sessionProvider = CachedProviders.of(new SessionFactory(
                appConfig.applicationProvider,
                this.timingFactory,
                appConfig.versionProvider,
                this.environmentValueFactory,
                this.eventListenerProvider,
                0));
        // The signals default and the renderer default are each wrapped and then registered under
        // SignalType.SIGNALS and SignalType.RENDERER in the two-entry map that follows.
        this.signalsTypeProvider = CachedProviders.of(SignalsDefaults.factory);
        this.rendererTypeProvider = CachedProviders.of(RendererDefaults.factory);
        // The size passed to the builder, 2, matches the two put calls. The same holds for every
        // ProviderMap.builder call in this constructor.
        ProviderMapBuilder typeHandlers = ProviderMap.builder(2);
        typeHandlers.put(SignalType.SIGNALS, this.signalsTypeProvider);
        typeHandlers.put(SignalType.RENDERER, this.rendererTypeProvider);
        ProviderMap typeHandlerMap = typeHandlers.build();
        // TaskFactory combines the shared executor with a SignalMapFactory over sessionProvider
        // and the type map. The result joins the signal set that feeds auctionProvider.
        this.signalMapProvider = CachedProviders.of(new TaskFactory(
                executor,
                new SignalMapFactory(this.sessionProvider, typeHandlerMap),
                4));
        // ProviderSet.builder(2, 0) is followed by two add calls and no addAll. In every
        // ProviderSet.builder call here, the first argument equals the number of add calls and the
        // second equals the number of addAll calls.
        ProviderSetBuilder hostFactories = ProviderSet.builder(2, 0);
        hostFactories.add(ColorRendererFactory.signalFactory);
        hostFactories.add(SignalModule.signalFactory);
        ProviderSet hostFactorySet = hostFactories.build();
        // Takes the two-member host set plus adLoaderProvider and the executor service. Its result
        // is read only by timeoutProvider.
        this.hostProvider = CachedProviders.of(new HostFactory(
                this.adLoaderProvider,
                hostFactorySet,
                appConfig.executorServiceProvider,
                0));
        ProviderSetBuilder platformFactories = ProviderSet.builder(1, 0);
        platformFactories.add(PlatformModule.signalFactory);
        this.signalFactorySet = platformFactories.build();
        this.topicsProvider = CachedProviders.of(new TopicsFactory(this.eventListenerProvider, 3));
        // Needs both signalFactorySet and topicsProvider, which were built on the two lines above.
        this.attributionProvider = CachedProviders.of(new AttributionFactory(
                this.signalFactorySet, this.topicsProvider, 4));
        // Depends on hostProvider, the shared executor and attributionProvider, and is added to
        // the signal set a few lines below.
        this.timeoutProvider = CachedProviders.of(new TimeoutFactory(
                this.hostProvider, executor, this.attributionProvider, 3));
        // Every factory that takes schedulerFactory also takes this provider, so it has to precede
        // all of them, starting with rendererSignalFactory on the next line.
        this.transportProvider = CachedProviders.of(new TransportFactory(
                appConfig.transportProvider, appConfig.requestContextProvider, 2));
        // This factory enters the signal set through addAll, while the providers next to it use
        // add.
        this.rendererSignalFactory = new RendererSignalFactory(schedulerFactory, this.transportProvider);
        this.rendererStateProvider = CachedProviders.of(ColorRendererFactory.stateFactory);
        // Reused twice: inside the collection listener below and later by OutputFactory. Both uses
        // share this one instance.
        this.signalCollectorFactory = new SignalCollectorFactory(
                new CollectorFactory(appConfig.applicationProvider),
                appConfig.consentStoreProvider);
        // Nests the collector inside a CollectionFactory with the clock provider, wraps that in a
        // CollectionTaskFactory with rendererStateProvider, and then wraps it in a ListenerFactory
        // on the shared executor.
        this.collectionListenerProvider = CachedProviders.of(new ListenerFactory(
                new CollectionTaskFactory(
                        this.rendererStateProvider,
                        new CollectionFactory(this.signalCollectorFactory, appConfig.clockProvider)),
                executor,
                7));
        // Builder sized (2, 2) for the two add calls and two addAll calls that follow. Together
        // they make up the signal set that AuctionFactory consumes through SignalSetFactory.
        ProviderSetBuilder signalFactories = ProviderSet.builder(2, 2);
        signalFactories.addAll(this.signalMapProvider);
        signalFactories.add(this.timeoutProvider);
        signalFactories.addAll(this.rendererSignalFactory);
        signalFactories.add(this.collectionListenerProvider);
        ProviderSet signalFactorySetAll = signalFactories.build();
        // Built from the signal set above. Later the auction adapter, builder, both renderer
        // chains, the rtb renderer, resolver, order, ranking and bundle factories all receive it.
        this.auctionProvider = CachedProviders.of(new AuctionFactory(
                executor,
                appConfig.appContextProvider,
                new SignalSetFactory(signalFactorySetAll),
                4));
        // The two setting handlers are keyed by the literal names under which
        // AppEventHandlerFactory receives them. Renaming a key changes the name looked up, not the
        // factory.
        this.measurementNpaFactory = new SettingFactory(appConfig.measurementProvider, 2);
        this.inspectorServerDataFactory = new InspectorFactory(appConfig.inspectorProvider, 0);
        ProviderMapBuilder settingHandlerBuilder = ProviderMap.builder(2);
        settingHandlerBuilder.put("setAppMeasurementNPA", this.measurementNpaFactory);
        settingHandlerBuilder.put("setInspectorServerData", this.inspectorServerDataFactory);
        this.settingHandlers = settingHandlerBuilder.build();
        // Built from appEnvironment and the application provider. It is passed to the cookie, load
        // tracker, load queue, auction adapter, task, state, execution, upload, reporter, gateway
        // and renderer factories.
        this.contentProvider = CachedProviders.of(new ContentFactory(
                appEnvironment, appConfig.applicationProvider, 1));
        // Its factory is registered below under the setCookie key of the app-event map.
        this.cookieFactory = new CookieFactory(this.contentProvider, 1);
        this.renderInBrowserFactory = new BrowserSettingFactory(0, appConfig.browserSettingsProvider);
        this.contentUrlOptOutProvider = CachedProviders.of(new SettingFactory(appConfig.clockProvider, 1));
        this.contentVerticalOptOutFactory = new WebViewFactory(appConfig.clockProvider, 2);
        this.consentConfigFactory = new ConsentConfigFactory(appConfig.applicationProvider, 0);
        this.inspectorGestureFactory = new GestureFactory(appConfig.inspectorProvider, 0);
        this.testModeFactory = new TestModeFactory(appConfig.inspectorProvider, 1);
        // The only provider in this constructor built with LazyProviders.of instead of
        // CachedProviders.of.
        this.privacyConsentProvider = LazyProviders.of(RendererDefaults.privacyConsentFactory);
        // Shared by the topics-observation handler just below and by historyFactory in the message
        // handler set.
        this.topicsClientFactory = new TopicsClientFactory(appConfig.applicationProvider);
        this.topicsObservationFactory = new TopicsFactory(this.topicsClientFactory, 0);
        // Nine entries for nine put calls. The map mixes plain factories, such as cookieFactory,
        // with wrapped providers, such as contentUrlOptOutProvider and the lazy
        // privacyConsentProvider.
        ProviderMapBuilder appEventBuilder = ProviderMap.builder(9);
        appEventBuilder.put("setCookie", this.cookieFactory);
        appEventBuilder.put("setRenderInBrowser", this.renderInBrowserFactory);
        appEventBuilder.put("contentUrlOptedOutSetting", this.contentUrlOptOutProvider);
        appEventBuilder.put("contentVerticalOptedOutSetting", this.contentVerticalOptOutFactory);
        appEventBuilder.put("setAppMeasurementConsentConfig", this.consentConfigFactory);
        appEventBuilder.put("setInspectorGesture", this.inspectorGestureFactory);
        appEventBuilder.put("setTestMode", this.testModeFactory);
        appEventBuilder.put("setPrivacyPreservingApiConsent", this.privacyConsentProvider);
        appEventBuilder.put("invokeGetTopicsApiWithRecordObservation", this.topicsObservationFactory);
        ProviderMap appEventHandlers = appEventBuilder.build();
        // Combines the two setting handlers with the nine app-event handlers. The result is one of
        // the arguments to BundleFactory.
        this.appEventHandlerFactory = new AppEventHandlerFactory(this.settingHandlers, appEventHandlers);
        // Receives only appConfig providers. Its single consumer is sourceProvider below.
        this.adapterRegistryFactory = new AdapterRegistryFactory(
                appConfig.adapterProvider,
                appConfig.adapterConfigProvider,
                appConfig.mediationProvider,
                appConfig.networkStateProvider);
        // Built from appEnvironment and environmentProvider. It is later given to sourceProvider,
        // the recursive renderer, the resolver and BundleFactory.
        this.callbackProvider = CachedProviders.of(new CallbackFactory(
                appEnvironment, this.environmentProvider, 2));
        // The only use of platformDataStore. The reporter, recursive renderer, fallback and
        // resolver factories take this provider.
        this.sourceProvider = CachedProviders.of(new SourceFactory(
                platformDataStore,
                appConfig.executorServiceProvider,
                this.adapterRegistryFactory,
                this.callbackProvider,
                appConfig.sourceRegistryProvider));
        // QueueFactory appears several times in this constructor with different argument lists.
        // This instance feeds nativeAdFactory and platformEventFactory.
        this.queueStateProvider = CachedProviders.of(new QueueFactory(
                appConfig.applicationProvider, appConfig.contextProvider, 4));
        // The only use of platformConfig. The result is the first member added to the signal
        // source set.
        this.platformEventFactory = new EventFactory(platformConfig, this.queueStateProvider, 2);
        // Uses ofNullable, the same call used later with a literal null, while the component
        // itself is wrapped with InstanceProvider.of.
        this.edgeDataProvider = InstanceProvider.ofNullable(edgeDataSource);
        // One action provider shared by the edge listener, edge transform, edge tracker, edge
        // response, edge adapter and edge queue providers, so it must precede all six of them.
        this.edgeActionProvider = CachedProviders.of(new ActionFactory(
                this.sessionProvider, this.edgeDataProvider, 3));
        this.edgeListenerProvider = CachedProviders.of(new ListenerFactory(this.edgeActionProvider, executor, 4));
        // Needed by streamNetworkProvider, arbiterProvider and bridgeProvider.
        this.streamProvider = CachedProviders.of(new StreamFactory(
                this.adLoaderProvider, appConfig.requestQueueProvider, 1));
        // Two NetworkFactory instances are built from different arguments. This one must come
        // first, because the next one takes it as its third argument.
        this.networkProvider = CachedProviders.of(new NetworkFactory(
                this.topicsProvider, appConfig.networkStateProvider, appConfig.contextProvider, 2));
        this.streamNetworkProvider = CachedProviders.of(new NetworkFactory(
                this.streamProvider, executor, this.networkProvider, 1));
        // Not the same as thirdPartyRendererFactory further down: this one pairs schedulerFactory
        // with transportProvider and is added to the signal source set through addAll.
        this.rendererTransportFactory = new ThirdPartyRendererFactory(schedulerFactory, this.transportProvider);
        this.deviceSignalFactory = new DeviceSignalFactory(deviceContext, 0);
        // Shared by targetResponseFactory, which goes into the signal source set, and by
        // targetListenerFactory, which goes into the fetch set.
        this.targetProvider = CachedProviders.of(new TargetFactory(
                appConfig.inspectorProvider, this.signalRegistry, this.environmentProvider, 2));
        this.targetResponseFactory = new ResponseFactory(this.targetProvider, executor, 4);
        // Used by loadQueueProvider, loadWebAdFactory and BuilderFactory, so it is created before
        // all three.
        this.loadTrackerFactory = new LoadTrackerFactory(this.contentProvider);
        this.loadQueueProvider = CachedProviders.of(new QueueFactory(
                this.contentProvider, this.loadTrackerFactory, 2));
        // Pairs auctionProvider with contentProvider. BuilderFactory receives it.
        this.auctionAdapterProvider = CachedProviders.of(new AdapterFactory(
                this.auctionProvider, this.contentProvider, 8));
        // A local InspectorFactory over the executor, wrapped into executorListenerFactory. That
        // factory becomes the only addAll member of the message handler set.
        InspectorFactory executorInspector = new InspectorFactory(executor, 4);
        this.executorListenerFactory = new ListenerFactory(executorInspector, appConfig.appContextProvider, 8);
        // viewProvider feeds jobProvider, which feeds jobCacheFactory. Keep these three lines in
        // this order.
        this.viewProvider = CachedProviders.of(new ViewFactory(
                appConfig.executorServiceProvider, appConfig.contextProvider, this.signalRegistry, 1));
        // jobProvider is reused by nativeAdFactory and by every deviceAccess-based factory below:
        // generator, fetch, engine, delegate, content and event.
        this.jobProvider = CachedProviders.of(new JobFactory(
                appConfig.executorServiceProvider, this.viewProvider, 0));
        this.jobCacheFactory = new CacheFactory(this.jobProvider);
        // Takes both jobCacheFactory and jobProvider along with eight other inputs. It is the
        // first plain add in the message handler set.
        this.nativeAdFactory = new NativeAdFactory(
                appConfig.applicationProvider,
                this.jobCacheFactory,
                appConfig.cacheStoreProvider,
                this.jobProvider,
                this.queueStateProvider,
                this.signalRegistry,
                this.adLoaderProvider,
                appConfig.fileStoreProvider,
                0);
        this.impressionFactory = new ImpressionFactory(
                appConfig.impressionProvider,
                this.signalRegistry,
                appConfig.applicationProvider,
                appConfig.analyticsProvider,
                1);
        this.executorAttributionFactory = new AttributionFactory(
                appConfig.executorServiceProvider, this.signalRegistry, 5);
        // One-member set containing signalStore. The same set object is passed to both
        // signalViewFactory and signalInspectorFactory.
        ProviderSetBuilder storeFactories = ProviderSet.builder(1, 0);
        storeFactories.add(this.signalStore);
        ProviderSet storeFactorySet = storeFactories.build();
        this.signalViewFactory = new ViewFactory(executor, appConfig.applicationProvider, storeFactorySet, 4);
        this.workerFactory = new WorkerFactory(
                executor,
                appConfig.workQueueProvider,
                appConfig.bufferProvider,
                appConfig.historyProvider,
                1);
        this.contentTaskFactory = new TaskFactory(this.contentProvider, executor, 8);
        this.signalInspectorFactory = new InspectorFactory(storeFactorySet, 3);
        // Local flags factory used only inside flagsHandlerFactory.
        FlagsFactory flagsFactory = new FlagsFactory(appEnvironment);
        this.flagsHandlerFactory = new HandlerFactory(5, flagsFactory);
        this.trackerFactory = new TrackerFactory(appConfig.applicationProvider, 1);
        this.loadWebAdFactory = new WebAdFactory(
                this.loadTrackerFactory, this.loadQueueProvider, appConfig.applicationProvider, 5);
        this.edgeTopicsFactory = new TopicsFactory(this.edgeDataProvider, 4);
        this.messageFactory = new MessageFactory(
                executor, this.signalRegistry, appConfig.versionProvider, appConfig.contextProvider, 1);
        this.actionFactory = new ActionFactory(executor, appConfig.applicationProvider, 5);
        this.outputAuctionProvider = CachedProviders.of(new AuctionFactory(
                appConfig.outputProvider, appConfig.applicationProvider, executor, 2));
        this.outputTransformFactory = new TransformFactory(this.outputAuctionProvider, executor, 6);
        this.queryFactory = new QueryFactory(
                executor,
                appConfig.applicationProvider,
                appConfig.versionProvider,
                appConfig.remoteConfigProvider,
                1);
        this.executorQueueFactory = new QueueFactory(executor, appConfig.applicationProvider, 3);
        this.executorInspectorFactory = new InspectorFactory(executor, 5);
        this.policyScheduleFactory = new ScheduleFactory(
                appConfig.policyProvider, executor, appConfig.applicationProvider, 4);
        this.executorHandlerFactory = new HandlerFactory(4, executor);
        this.browserConsentFactory = new ConsentConfigFactory(appConfig.browserSettingsProvider, 3);
        this.analyticsTransformFactory = new TransformFactory(executor, appConfig.analyticsProvider, 7);
        this.browserQueueProvider = CachedProviders.of(new BrowserSettingFactory(4, appConfig.workQueueProvider));
        this.stateFactory = new StateFactory(
                appConfig.appContextProvider,
                this.signalStore,
                appConfig.stateStoreProvider,
                this.contentProvider,
                this.signalRegistry,
                this.browserQueueProvider,
                appConfig.workQueueProvider,
                appConfig.metadataProvider);
        this.jobFactory = new JobFactory(executor, appConfig.applicationProvider, 3);
        // The only use of cookieDataSource. It is wrapped with ofNullable and given to
        // cookieTestModeFactory, which joins the message handler set.
        InstanceProvider cookieDataProvider = InstanceProvider.ofNullable(cookieDataSource);
        this.cookieTestModeFactory = new TestModeFactory(cookieDataProvider, 5);
        // This local and the locals after it, down to historyFactory, are created only to be added
        // to the message handler set and are not kept in fields.
        ResponseFactory eventResponseFactory = new ResponseFactory(
                this.eventListenerProvider, this.environmentProvider, 5);
        HttpFactory httpFactory = new HttpFactory(
                executor, appConfig.httpClientProvider, this.signalRegistry, this.signalStore, 1);
        TransportFactory inspectorTransportFactory = new TransportFactory(
                executor, appConfig.inspectorProvider, 4);
        ExecutionFactory executionFactory = new ExecutionFactory(
                appConfig.appContextProvider,
                this.signalStore,
                this.contentProvider,
                this.signalRegistry,
                appConfig.requestContextProvider);
        AdapterFactory registryAdapterFactory = new AdapterFactory(executor, this.signalRegistry, 10);
        ImpressionFactory contextImpressionFactory = new ImpressionFactory(
                appConfig.applicationProvider,
                appConfig.analyticsProvider,
                appConfig.appContextProvider,
                executor,
                2);
        RegistrationFactory registrationFactory = new RegistrationFactory(
                executor, this.signalRegistry, appConfig.registrationProvider, 1);
        WebViewFactory applicationWebViewFactory = new WebViewFactory(appConfig.applicationProvider, 7);
        KindFactory kindFactory = new KindFactory(
                appConfig.applicationProvider, this.signalRegistry, appConfig.versionProvider);
        HandlerFactory executorHandler = new HandlerFactory(3, executor);
        HistoryFactory historyFactory = new HistoryFactory(
                appConfig.clockProvider,
                appConfig.applicationProvider,
                executor,
                appConfig.appContextProvider,
                this.topicsClientFactory,
                this.signalRegistry,
                1);
        // Sized (37, 1): thirty-seven add calls and one addAll follow. If a handler is added or
        // removed, the builder arguments move out of step with the calls unless they are updated
        // too.
        ProviderSetBuilder messageHandlers = ProviderSet.builder(37, 1);
        messageHandlers.addAll(this.executorListenerFactory);
        messageHandlers.add(this.nativeAdFactory);
        messageHandlers.add(this.impressionFactory);
        messageHandlers.add(this.executorAttributionFactory);
        messageHandlers.add(this.signalViewFactory);
        messageHandlers.add(this.workerFactory);
        messageHandlers.add(this.contentTaskFactory);
        messageHandlers.add(this.signalInspectorFactory);
        messageHandlers.add(this.flagsHandlerFactory);
        messageHandlers.add(this.trackerFactory);
        messageHandlers.add(this.loadWebAdFactory);
        messageHandlers.add(this.edgeTopicsFactory);
        messageHandlers.add(this.messageFactory);
        messageHandlers.add(this.actionFactory);
        messageHandlers.add(this.outputTransformFactory);
        messageHandlers.add(this.queryFactory);
        // Two entries in this set come straight from appConfig (impressionProvider here and
        // instrumentationProvider below) instead of from factories built in this constructor.
        messageHandlers.add(appConfig.impressionProvider);
        messageHandlers.add(this.executorQueueFactory);
        messageHandlers.add(appConfig.instrumentationProvider);
        messageHandlers.add(this.executorInspectorFactory);
        messageHandlers.add(this.policyScheduleFactory);
        messageHandlers.add(this.executorHandlerFactory);
        messageHandlers.add(this.browserConsentFactory);
        messageHandlers.add(this.analyticsTransformFactory);
        messageHandlers.add(this.stateFactory);
        messageHandlers.add(this.jobFactory);
        messageHandlers.add(this.cookieTestModeFactory);
        messageHandlers.add(eventResponseFactory);
        messageHandlers.add(httpFactory);
        messageHandlers.add(inspectorTransportFactory);
        messageHandlers.add(executionFactory);
        messageHandlers.add(registryAdapterFactory);
        messageHandlers.add(contextImpressionFactory);
        messageHandlers.add(registrationFactory);
        messageHandlers.add(applicationWebViewFactory);
        messageHandlers.add(kindFactory);
        messageHandlers.add(executorHandler);
        messageHandlers.add(historyFactory);
        ProviderSet messageHandlerSet = messageHandlers.build();
        // Combines the full handler set with settingsProvider and the mediation provider. Its only
        // consumer is BuilderFactory.
        MessageHandlerFactory messageHandlerFactory = new MessageHandlerFactory(
                appConfig.applicationProvider,
                messageHandlerSet,
                this.settingsProvider,
                appConfig.mediationProvider);
        // Read by jsonInspectorProvider right below and by headerProvider at the end of the
        // constructor.
        this.jsonProvider = CachedProviders.of(new JsonFactory(
                appConfig.executorServiceProvider,
                appConfig.fileStoreProvider,
                this.signalRegistry,
                this.environmentProvider,
                1));
        this.jsonInspectorProvider = CachedProviders.of(new InspectorFactory(this.jsonProvider, 1));
        // Sized (0, 1) for the single addAll call. The resulting set backs consentSetProvider.
        ProviderSetBuilder consentFactories = ProviderSet.builder(0, 1);
        consentFactories.addAll(this.jsonInspectorProvider);
        ProviderSet consentFactorySet = consentFactories.build();
        this.consentSetProvider = CachedProviders.of(new ConsentConfigFactory(consentFactorySet, 2));
        // Pulls together the auction, load tracking, timing, message handling and consent pieces
        // built so far. Both OutputFactory and BundleFactory take this one instance.
        BuilderFactory builderFactory = new BuilderFactory(
                this.auctionProvider,
                appConfig.versionProvider,
                this.loadTrackerFactory,
                this.timingFactory,
                this.loadQueueProvider,
                this.auctionAdapterProvider,
                appConfig.clockProvider,
                this.eventListenerProvider,
                messageHandlerFactory,
                this.signalRegistry,
                this.consentSetProvider);
        // Starts the chain that ends in getSignalSource: OutputFactory feeds transformProvider,
        // then transformActionProvider, then the signal source set, then queueProvider.
        OutputFactory outputFactory = new OutputFactory(
                appConfig.applicationProvider,
                builderFactory,
                this.rendererStateProvider,
                this.signalCollectorFactory,
                appConfig.clockProvider);
        this.transformProvider = CachedProviders.of(new TransformFactory(outputFactory, appConfig.clockProvider, 5));
        this.transformActionProvider = CachedProviders.of(new ActionFactory(this.transformProvider, executor, 4));
        // Sized (5, 2) for five add calls and two addAll calls. transformActionProvider must
        // already be assigned, because it is the last member added.
        ProviderSetBuilder signalSourceFactories = ProviderSet.builder(5, 2);
        signalSourceFactories.add(this.platformEventFactory);
        signalSourceFactories.add(this.edgeListenerProvider);
        signalSourceFactories.add(this.streamNetworkProvider);
        signalSourceFactories.addAll(this.rendererTransportFactory);
        signalSourceFactories.addAll(this.deviceSignalFactory);
        signalSourceFactories.add(this.targetResponseFactory);
        signalSourceFactories.add(this.transformActionProvider);
        ProviderSet signalSourceSet = signalSourceFactories.build();
        // Built over deviceContext and the signal source set. getSignalSource casts whatever this
        // provider returns.
        this.queueProvider = CachedProviders.of(new EngineFactory(deviceContext, signalSourceSet, 2));
        // Shared by reporterProvider and recursiveRendererFactory.
        IntentFactory intentFactory = new IntentFactory(appEnvironment);
        this.contextFactoryProvider = CachedProviders.of(PlatformModule.contextFactory);
        this.reporterProvider = CachedProviders.of(new ReporterFactory(
                this.sourceProvider,
                appConfig.versionProvider,
                this.jobCacheFactory,
                appConfig.cacheStoreProvider,
                this.contentProvider,
                intentFactory,
                this.contextFactoryProvider,
                appConfig.executorServiceProvider,
                appConfig.outputProvider));
        // Wraps this component while it is still being constructed and passes it to the
        // main-thread web ad, main-thread view, exchange and first-party renderer factories. The
        // fields assigned after this line, including threadPool, are not yet set at this point.
        InstanceProvider componentInstance = InstanceProvider.of(this);
        WebAdFactory mainThreadWebAdFactory = new WebAdFactory(
                this.contentProvider, appConfig.mainThreadProvider, componentInstance, 4);
        // The two RendererChainFactory instances differ only in the adapter provider (third-party
        // versus rtb) and in the main-thread factory they receive (web ad versus view).
        RendererChainFactory thirdPartyChainFactory = new RendererChainFactory(
                this.auctionProvider,
                appConfig.rendererRegistryProvider,
                appConfig.thirdPartyAdapterProvider,
                mainThreadWebAdFactory);
        ViewFactory mainThreadViewFactory = new ViewFactory(
                this.contentProvider, appConfig.mainThreadProvider, componentInstance, 3);
        RendererChainFactory rtbChainFactory = new RendererChainFactory(
                this.auctionProvider,
                appConfig.rendererRegistryProvider,
                appConfig.rtbAdapterProvider,
                mainThreadViewFactory);
        // Joins both chains with signalRegistry. It is registered under the ThirdPartyRenderer key
        // below.
        ThirdPartyRendererFactory thirdPartyRendererFactory = new ThirdPartyRendererFactory(
                thirdPartyChainFactory, rtbChainFactory, this.signalRegistry, 0);
        ExchangeFactory exchangeFactory = new ExchangeFactory(this.contentProvider, componentInstance);
        MediationFactory mediationFactory = new MediationFactory(
                this.browserQueueProvider, appConfig.workQueueProvider);
        // Registered under the RtbRendererRewarded key. It takes the exchange and mediation
        // factories built just above.
        RtbRendererFactory rtbRendererFactory = new RtbRendererFactory(
                this.auctionProvider,
                appConfig.rendererRegistryProvider,
                exchangeFactory,
                mediationFactory,
                1);
        // Passed only to gatewayProvider, which in turn is passed only to
        // firstPartyRendererFactory.
        this.settingsJsonProvider = CachedProviders.of(new JsonFactory(
                appConfig.applicationProvider,
                appConfig.appContextProvider,
                appConfig.settingsStore,
                this.settingsProvider,
                0));
        TopicsFactory loggerTopicsFactory = new TopicsFactory(appConfig.loggerProvider, 1);
        this.gatewayProvider = CachedProviders.of(new GatewayFactory(
                this.contentProvider,
                appConfig.outputProvider,
                this.settingsJsonProvider,
                appConfig.versionProvider,
                appConfig.metricsProvider,
                this.sessionProvider,
                loggerTopicsFactory,
                appConfig.telemetryProvider));
        FirstPartyRendererFactory firstPartyRendererFactory = new FirstPartyRendererFactory(
                this.contentProvider,
                appConfig.versionProvider,
                this.signalRegistry,
                appConfig.mainThreadProvider,
                componentInstance,
                this.gatewayProvider,
                appConfig.telemetryProvider,
                1);
        EnvironmentKeyFactory environmentKeyFactory = new EnvironmentKeyFactory(appEnvironment);
        PlatformFactory platformFactory = new PlatformFactory(deviceContext);
        // Built from the request context, environment key, platform, intent, source and callback
        // factories. Registered under the RecursiveRenderer key.
        RecursiveRendererFactory recursiveRendererFactory = new RecursiveRendererFactory(
                appConfig.requestContextProvider,
                environmentKeyFactory,
                platformFactory,
                intentFactory,
                this.sourceProvider,
                this.callbackProvider);
        // The four renderer names are the literal keys of the map that rendererGestureProvider
        // wraps. Four put calls match the builder size of 4.
        ProviderMapBuilder rendererBuilder = ProviderMap.builder(4);
        rendererBuilder.put("ThirdPartyRenderer", thirdPartyRendererFactory);
        rendererBuilder.put("RtbRendererRewarded", rtbRendererFactory);
        rendererBuilder.put("FirstPartyRenderer", firstPartyRendererFactory);
        rendererBuilder.put("RecursiveRenderer", recursiveRendererFactory);
        ProviderMap renderers = rendererBuilder.build();
        this.rendererGestureProvider = CachedProviders.of(new GestureFactory(renderers, 1));
        // Needs rendererGestureProvider, sourceProvider and reporterProvider to be assigned
        // already. Its only consumer is resolverFactory.
        FallbackFactory fallbackFactory = new FallbackFactory(
                appConfig.appContextProvider,
                this.rendererGestureProvider,
                this.sourceProvider,
                this.reporterProvider);
        // Takes queueProvider, so the signal-source chain must be complete before this line. The
        // result goes to BundleFactory.
        ResolverFactory resolverFactory = new ResolverFactory(
                appConfig.applicationProvider,
                this.auctionProvider,
                this.sourceProvider,
                this.queueProvider,
                this.reporterProvider,
                appConfig.sourceRegistryProvider,
                this.rendererGestureProvider,
                appConfig.appContextProvider,
                this.callbackProvider,
                this.settingsProvider,
                fallbackFactory);
        GeneratorFactory generatorFactory = new GeneratorFactory(deviceAccess, this.jobProvider, 0);
        this.edgeTransformProvider = CachedProviders.of(new TransformFactory(this.edgeActionProvider, executor, 3));
        // Two-member set (generatorFactory and edgeTransformProvider) wrapped by a HandlerFactory
        // into generatorHandlerProvider, which is another BundleFactory argument.
        ProviderSetBuilder generatorFactories = ProviderSet.builder(2, 0);
        generatorFactories.add(generatorFactory);
        generatorFactories.add(this.edgeTransformProvider);
        ProviderSet generatorFactorySet = generatorFactories.build();
        this.generatorHandlerProvider = CachedProviders.of(new HandlerFactory(0, generatorFactorySet));
        // Wraps no instance. It is passed to BundleFactory in seventh position.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        ConnectivityFactory connectivityFactory = new ConnectivityFactory(appConfig.applicationProvider);
        // Shared by interceptorFactory and overlayFactory.
        UriFactory uriFactory = new UriFactory(appConfig.featureProvider);
        FormatProvider formatProvider = PlatformModule.formatProvider;
        EncodingProvider encodingProvider = FormatModule.encodingProvider;
        // Shared by bidFactory and pipelineFactory, both of which go into BundleFactory.
        InterceptorFactory interceptorFactory = new InterceptorFactory(
                appConfig.applicationProvider,
                appConfig.windowProvider,
                uriFactory,
                appConfig.interceptorProvider,
                appConfig.clockSourceProvider);
        BidFactory bidFactory = new BidFactory(
                connectivityFactory,
                interceptorFactory,
                appConfig.clockSourceProvider,
                appConfig.applicationProvider,
                appConfig.versionProvider);
        UploadFactory uploadFactory = new UploadFactory(this.contentProvider);
        PipelineFactory pipelineFactory = new PipelineFactory(uploadFactory, interceptorFactory);
        NetworkRequestFactory networkRequestFactory = new NetworkRequestFactory(
                appConfig.applicationProvider,
                this.signalRegistry,
                pipelineFactory,
                appConfig.appContextProvider,
                this.rendererStateProvider,
                this.settingsProvider,
                0);
        // A lazily built map with the single key Network, mapped to networkRequestFactory.
        // submissionFactory reads it.
        LazyMapBuilder networkBuilder = LazyProviderMap.builder();
        networkBuilder.put("Network", networkRequestFactory);
        LazyProviderMap networkMap = networkBuilder.build();
        FetchFactory fetchFactory = new FetchFactory(deviceAccess, this.jobProvider, 0);
        this.edgeTrackerProvider = CachedProviders.of(new TrackerFactory(this.edgeActionProvider, 0));
        this.selectorProvider = CachedProviders.of(new SelectorFactory(
                appConfig.applicationProvider,
                this.signalRegistry,
                appConfig.versionProvider,
                appConfig.clockProvider,
                appConfig.bufferProvider,
                appConfig.clockSourceProvider));
        // The only use of lifecycleStore, combined with selectorProvider, which is built just
        // above.
        this.lifecycleCallbackProvider = CachedProviders.of(new CallbackFactory(
                lifecycleStore, this.selectorProvider, 1));
        this.arbiterProvider = CachedProviders.of(new ArbiterFactory(
                this.streamProvider, executor, this.networkProvider, 0));
        RegistrationFactory rendererRegistrationFactory = new RegistrationFactory(
                schedulerFactory, this.transportProvider);
        IdentifierFactory extraIdentifierFactory = new IdentifierFactory(deviceContext, 1);
        ListenerFactory targetListenerFactory = new ListenerFactory(this.targetProvider, executor, 5);
        PolicyFactory policyFactory = new PolicyFactory(appConfig.applicationProvider, appConfig.policyProvider);
        this.policyListenerProvider = CachedProviders.of(new ListenerFactory(policyFactory, executor, 6));
        // Sized (6, 2): six add calls and two addAll calls, the addAll ones for the two
        // device-side factories. The set backs eventHandlerFactory.
        ProviderSetBuilder fetchFactories = ProviderSet.builder(6, 2);
        fetchFactories.add(fetchFactory);
        fetchFactories.add(this.edgeTrackerProvider);
        fetchFactories.add(this.lifecycleCallbackProvider);
        fetchFactories.add(this.arbiterProvider);
        fetchFactories.addAll(rendererRegistrationFactory);
        fetchFactories.addAll(extraIdentifierFactory);
        fetchFactories.add(targetListenerFactory);
        fetchFactories.add(this.policyListenerProvider);
        ProviderSet fetchFactorySet = fetchFactories.build();
        // One instance shared by submissionFactory and rankingFactory.
        EventHandlerFactory eventHandlerFactory = new EventHandlerFactory(fetchFactorySet);
        SubmissionFactory submissionFactory = new SubmissionFactory(networkMap, eventHandlerFactory);
        // The waterfall factory feeds the waterfall client, which is combined with auctionProvider
        // to form orderFactory.
        WaterfallFactory waterfallFactory = new WaterfallFactory(
                appConfig.applicationProvider, appConfig.appContextProvider);
        WaterfallClientFactory waterfallClientFactory = new WaterfallClientFactory(waterfallFactory);
        OrderFactory orderFactory = new OrderFactory(waterfallClientFactory, this.auctionProvider);
        UpdateFactory updateFactory = new UpdateFactory(appConfig.applicationProvider, appConfig.appContextProvider);
        OverlayFactory overlayFactory = new OverlayFactory(
                appConfig.applicationProvider,
                appConfig.localeProvider,
                appConfig.modelProvider,
                encodingProvider,
                uriFactory,
                executor,
                formatProvider,
                0);
        // Combines the update and overlay factories. It is used only by rankingFactory.
        FilterFactory filterFactory = new FilterFactory(updateFactory, overlayFactory);
        RankingFactory rankingFactory = new RankingFactory(
                eventHandlerFactory,
                filterFactory,
                this.auctionProvider,
                this.signalRegistry,
                appConfig.versionProvider,
                appConfig.clockSourceProvider,
                this.settingsProvider,
                appConfig.applicationProvider);
        // Built last among the request pieces because it needs resolverFactory, submissionFactory,
        // orderFactory and rankingFactory from the lines above. getRendererSource reads it.
        this.threadPool = CachedProviders.of(new BundleFactory(
                this.requestFactory,
                this.signalRegistry,
                this.auctionProvider,
                this.appEventHandlerFactory,
                resolverFactory,
                this.generatorHandlerProvider,
                emptyInstance,
                bidFactory,
                builderFactory,
                submissionFactory,
                this.callbackProvider,
                orderFactory,
                rankingFactory));
        // The remaining fields are final and built after threadPool. Several of them pair
        // schedulerFactory with transportProvider, deviceAccess with jobProvider, or an edge or
        // transform provider with the executor.
        this.rendererAuctionFactory = new AuctionFactory(schedulerFactory, this.transportProvider);
        this.identifierFactory = new IdentifierFactory(deviceContext, 0);
        this.jobEngineFactory = new EngineFactory(deviceAccess, this.jobProvider, 1);
        this.rendererTimeoutFactory = new TimeoutFactory(schedulerFactory, this.transportProvider);
        this.deviceHandlerFactory = new HandlerFactory(7, deviceContext);
        // stateProvider must come before stateBrowserFactory on the next line, which takes it.
        this.stateProvider = CachedProviders.of(LifecycleFactories.stateFactory);
        this.stateBrowserFactory = new BrowserSettingFactory(3, this.stateProvider);
        this.environmentFactory = new EnvironmentFactory(appEnvironment);
        this.delegateFactory = new DelegateFactory(deviceAccess, this.jobProvider, 0);
        this.edgeResponseProvider = CachedProviders.of(new ResponseFactory(this.edgeActionProvider, executor, 3));
        this.rendererHostFactory = new HostFactory(schedulerFactory, this.transportProvider);
        this.optionsFactory = new OptionsFactory(0, deviceContext);
        this.contextFactory = new ContextFactory(1, deviceContext);
        this.jobContentFactory = new ContentFactory(deviceAccess, this.jobProvider, 0);
        this.edgeAdapterProvider = CachedProviders.of(new AdapterFactory(this.edgeActionProvider, executor, 6));
        this.rendererTargetFactory = new TargetFactory(schedulerFactory, this.transportProvider);
        this.metadataFactory = new MetadataFactory(deviceContext, 0);
        this.labelFactory = new LabelFactory(1);
        this.extraDeviceSignalFactory = new DeviceSignalFactory(deviceContext, 1);
        this.keyFactory = new KeyFactory(1, deviceContext);
        this.eventProvider = CachedProviders.of(new EventFactory(deviceAccess, this.jobProvider, 0));
        this.headerProvider = CachedProviders.of(new HeaderFactory(this.jsonProvider, 0));
        this.edgeQueueProvider = CachedProviders.of(new QueueFactory(this.edgeActionProvider, executor, 1));
        this.bridgeProvider = CachedProviders.of(new BridgeFactory(this.streamProvider, this.networkProvider));
        this.configFactory = new ConfigFactory(schedulerFactory, this.transportProvider, 2);
        this.extrasFactory = new ExtrasFactory(1, deviceContext);
        this.infoFactory = new InfoFactory(deviceContext, 0);
        this.transformAdapterProvider = CachedProviders.of(new AdapterFactory(this.transformProvider, executor, 9));
        ScheduleFactory rendererScheduleFactory = new ScheduleFactory(schedulerFactory, this.transportProvider);
        InfoFactory extraInfoFactory = new InfoFactory(deviceContext, 1);
        // Sized (0, 2) for the two addAll calls. The set is wrapped by a WebViewFactory into
        // webViewSetProvider.
        ProviderSetBuilder webViewFactories = ProviderSet.builder(0, 2);
        webViewFactories.addAll(rendererScheduleFactory);
        webViewFactories.addAll(extraInfoFactory);
        ProviderSet webViewFactorySet = webViewFactories.build();
        this.webViewSetProvider = CachedProviders.of(new WebViewFactory(webViewFactorySet, 5));
        this.primaryKeyFactory = new KeyFactory(0, deviceContext);
        this.requestInfoFactory = new RequestInfoFactory();
        this.deviceSettingFactory = new DeviceSettingFactory(2, deviceContext);
        BrowserSettingFactory deviceBrowserFactory = new BrowserSettingFactory(5, deviceContext);
        // Sized (0, 1) for the single addAll of deviceBrowserFactory. The set backs
        // topicsSetProvider.
        ProviderSetBuilder topicsFactories = ProviderSet.builder(0, 1);
        topicsFactories.addAll(deviceBrowserFactory);
        ProviderSet topicsFactorySet = topicsFactories.build();
        this.topicsSetProvider = CachedProviders.of(new TopicsFactory(topicsFactorySet, 2));
        this.extraMetadataFactory = new MetadataFactory(deviceContext, 1);
        this.primaryLabelFactory = new LabelFactory(0);
    }

    /**
     * Reads appEnvironment.settings on every call. A null value passes the cast and reaches
     * NullChecks.checkProvided, while a non-null object of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public final AdSettings getAdSettings() {
        AdSettings settings = (AdSettings) appEnvironment.settings;
        NullChecks.checkProvided(settings);
        return settings;
    }

    @Override
    public final SignalSource getSignalSource() {
        // Calls get on queueProvider each time and casts the result, so the value comes from the
        // EngineFactory over the signal source set.
        return (SignalSource) queueProvider.get();
    }

    /**
     * Creates a new AdSession on every call from appConfig, self and the caller's module and
     * configuration. Nothing is stored on the component.
     */
    @Override
    public final AdSession createSession(SessionModule sdk, SessionConfig cfg) {
        return new AdSession(appConfig, self, sdk, cfg);
    }

    @Override
    public final ClockSource getClockSource() {
        // settingsProvider wraps the HeaderFactory over the clock source, so this cast depends on
        // what that factory yields.
        return (ClockSource) settingsProvider.get();
    }

    @Override
    public final RendererSource getRendererSource() {
        // Returns the BundleFactory result held by threadPool, cast to RendererSource.
        return (RendererSource) threadPool.get();
    }

    @Override
    public final PlatformInfo getPlatformInfo() {
        // Reads the field directly from deviceContext without going through any provider.
        return deviceContext.platformInfo;
    }
}
