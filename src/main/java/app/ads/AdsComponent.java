/*
 * Builds, in one constructor, the graph of factories and providers behind app open ad requests,
 * responses, rendering and network loading, all drawn from a shared ApplicationComponent plus the
 * modules and sources passed in. Each step reads fields or locals made by earlier steps, and most
 * results are wrapped with CachedProvider.of, so the statement order follows the dependency order.
 * Intermediate pieces are gathered into ProviderSet and ProviderMap groups: bridges, content
 * sources, network listeners, and renderers keyed by name. These groups feed AdResponseManager,
 * AdRequestProcessor and finally the AdLoaderFactory held in adLoaderKeys. The overridden getters
 * cast the values of these providers to their public types, and createRequestHandler builds a new
 * AdRequestComponent that is handed this component.
 */
package app.ads;

import appinfo.AppInfoModule;
import checks.NullChecks;
import dispatch.DispatcherModule;
import formats.FormatDefaults;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import migration.MigrationModule;
import migration.MigrationProviders;
import modules.ComponentModule;
import runtime.RuntimeDefaults;
import select.IndexedFactory;
import signals.SignalDefaults;
import tasks.ConsentTask;
import tasks.SettingsBinding;

/** Wires the providers used to request and render app open ads. */
public final class AdsComponent extends BaseAdsComponent {
  /**
   * Field initializers run after the superclass constructor and before the constructor body, so
   * self already refers to this object when the body wraps it with InstanceProvider.of for the
   * renderers built near the end.
   */
  public final AdsComponent self = this;
  /**
   * The shared source of settings, clocks, executors and contexts, read both through its fields
   * and through the static ApplicationComponent accessors.
   */
  public final ApplicationComponent components;
  public final ModuleContext moduleContext;
  public final AdSettings settings;
  /**
   * One plain instance, not wrapped in a provider, handed to dozens of the factories below, so all
   * of them receive the same object.
   */
  public final DataSourceFactory dataSourceFactory;
  public final ValueProvider featureProvider;
  public final ValueProvider dataSourceProvider;
  public final ValueProvider requestProvider;
  public final RendererFactory rendererFactory;
  public final RendererDelegate rendererDelegate;
  public final ValueProvider signalsFactory;
  public final ValueProvider signalsRendererProvider;
  public final ValueProvider signalsSupplier;
  public final ValueProvider rendererSupplier;
  public final ValueProvider rendererProvider;
  public final ValueProvider requestSource;
  public final ValueProvider requestBuilder;
  public final ValueProvider requestListener;
  public final ValueProvider tokenProvider;
  public final ValueProvider dispatcherProvider;
  public final ValueProvider loaderProvider;
  /**
   * Kept as a bare CacheManager rather than a provider; the same instance is given both to
   * CacheKeyFactory for cache lookups and to ResponseCacheFactory on the response side.
   */
  public final CacheManager cacheProvider;
  public final ValueProvider cacheSource;
  public final ValueProvider cacheFactory;
  /**
   * Assigned early because cookies, ad request sources, response options, the RTB, first party and
   * third party renderers, and network cookies all take this provider.
   */
  public final ValueProvider cacheStore;
  public final ValueProvider configProvider;
  public final ValueProvider privacyConsentProvider;
  public final AdConfigSource adConfigSource;
  public final ComponentBundle componentBundle;
  public final ValueProvider timerProvider;
  public final ValueProvider schedulerProvider;
  public final ValueProvider appProvider;
  public final EventHandler eventHandler;
  /**
   * Built with ofNullable from the appContextProvider argument, so a caller may pass null here.
   */
  public final InstanceProvider appContextHolder;
  public final ValueProvider networkProvider;
  public final ValueProvider networkSource;
  public final ValueProvider networkFactory;
  public final ValueProvider networkClient;
  public final ValueProvider networkCallback;
  public final RequestQueue requestQueue;
  public final LogSettings loggerConfig;
  public final ValueProvider loggerProvider;
  public final LoggerSource loggerSource;
  public final AdRequestSource adRequestSource;
  public final ValueProvider adRequestProvider;
  public final ValueProvider adRequestFactory;
  public final SourceFactory adRequestBuilder;
  public final ValueProvider adRequestHandler;
  public final ValueProvider adRequestListener;
  public final AdRequestConfig adRequestConfig;
  public final AdRequestContext adRequestContext;
  public final AdRequestLoader adRequestLoader;
  public final ListenerFactory adRequestFactoryHolder;
  public final AdRequestHandler adRequestExecutor;
  public final AdRequestCache adRequestCache;
  public final TaskFactory adRequestStore;
  public final KeysFactory adRequestKeys;
  public final AdRequestOptions adRequestOptions;
  public final AdRequestTimer adRequestTimer;
  public final AdRequestWrapper adRequestWrapper;
  public final BuilderFactory adRequestTokens;
  public final AdRequestDispatcher adRequestDispatcher;
  public final NetworkFactory adRequestMapper;
  public final ValueProvider adResponseProvider;
  public final ValueProvider adResponseStore;
  public final ValueProvider adResponseSource;
  public final ValueProvider adResponseFactory;
  public final ValueProvider adResponseBuilder;
  /**
   * Collects the cache, request, bridge and response-builder pieces; ResponseCacheFactory and
   * AdLoaderFactory both depend on it, so it must exist before either is built.
   */
  public final AdResponseManager adResponseManager;
  public final ValueProvider adResponseCache;
  public final ValueProvider adResponseClient;
  public final ValueProvider adResponseListener;
  public final ValueProvider adResponseTimer;
  public final ValueProvider adResponseKeys;
  public final ValueProvider adResponseOptions;
  public final ValueProvider adResponseTokens;
  public final ValueProvider adResponseHandler;
  /**
   * The request processor that AdLoaderFactory receives; it draws on the scheduler, timer, feature
   * provider, response listener, keys and renderer handler.
   */
  public final AdRequestProcessor adRequestProcessor;
  public final ValueProvider adLoaderProvider;
  public final ValueProvider adLoaderSource;
  /**
   * Holds an InstanceProvider built from a literal null, and this holder is what AdLoaderFactory
   * receives.
   */
  public final InstanceProvider adLoaderHolder;
  public final AdLoaderManager adLoaderManager;
  public final ValueProvider adLoaderFactory;
  public final ValueProvider adLoaderBuilder;
  public final ValueProvider adLoaderClient;
  public final ValueProvider adLoaderListener;
  public final ValueProvider adLoaderTimer;
  public final ValueProvider adLoaderKeys;
  public final AssemblyFactory adLoaderSource2;
  public final SettingsReader adLoaderConfig;
  public final LoaderWrapper adLoaderWrapper;
  public final TokenFactory adLoaderMapper;
  public final AdRequestOptions adLoaderOptions2;
  public final TokenSource adLoaderTokens;
  public final DispatcherBinding adLoaderDispatcher;
  public final ValueProvider adLoaderProvider2;
  public final RequestSourceFactory adLoaderStore;
  public final SettingsCache adLoaderCache;
  public final SettingsClient adLoaderClient2;
  public final StoreFactory adLoaderListener2;
  public final ValueProvider adLoaderTimer2;
  public final LoggerFactory adLoaderKeys2;
  public final SettingsOptions adLoaderOptions3;
  public final FlagSource adLoaderTokens2;
  public final LogSettings adLoaderConfig2;
  public final SettingsDispatcher adLoaderDispatcher2;
  public final ValueProvider adLoaderProvider3;
  public final ValueProvider adLoaderSource3;
  public final ValueProvider adLoaderFactory2;
  public final ValueProvider adLoaderBuilder2;
  public final ClientBinding adLoaderClient3;
  public final SettingsListener adLoaderListener3;
  public final SettingsTimer adLoaderTimer3;
  public final ValueProvider adLoaderKeys3;
  public final ValueProvider adLoaderOptions4;
  public final SettingsDispatcher adLoaderDispatcher3;
  public final EmptyTokens adLoaderTokens3;
  public final SettingsBinding adLoaderProvider4;
  public final ValueProvider adLoaderStore2;
  public final SettingsOptions adLoaderCache2;
  public final FlagSource adLoaderClient4;

  /**
   * Every field is a blank final read later by its simple name, and Java rejects a read before the
   * field is definitely assigned, so a step can only move to a place after the steps that produce
   * its inputs. The parameters components, settings, moduleContext and rendererProvider shadow
   * fields of the same name. Inside this body a bare name means the parameter, and only the
   * this-qualified form reaches the field.
   */
  public AdsComponent(
      ApplicationComponent components,
      AppInfoModule appInfo,
      DispatcherModule dispatcher,
      MigrationModule migrationHandler,
      ComponentModule componentProvider,
      AdSettings settings,
      ModuleContext moduleContext,
      AdapterFactory adapterFactory,
      AppContextProvider appContextProvider,
      RendererSource rendererProvider) {
    // For these three, the parameter and the field hold the same reference once assigned, so later
    // bare uses of the parameter and reads of the field agree.
    this.components = components;
    this.moduleContext = moduleContext;
    this.settings = settings;
    this.dataSourceFactory = new DataSourceFactory(moduleContext);
    // Reads components.featureSource; the result is returned by getFeatureProvider and also
    // reaches RendererFactory, BridgeSet, AdRequestProcessor, the first party options, the network
    // adapter, the impression reporter and the trailing FeatureFactory.
    this.featureProvider = CachedProvider.of(new FeatureFactory(components.featureSource, 4));
    // Both the raw dataSourceFactory and this wrapped provider over it are passed on;
    // RequestFactory, TimerFactory, LoggerFactory and ResponseSourceFactory take both.
    this.dataSourceProvider = CachedProvider.of(new IndexedFactory(dataSourceFactory, 6));
    // The static default is read once into a local and reused for the request factory, the
    // renderer factory, the request processors, the response options, the loader client and the
    // loader manager.
    SignalConfig signalConfig = SignalDefaults.config;
    this.requestProvider =
        CachedProvider.of(
            new RequestFactory(
                components.requestSettings,
                components.timeSource,
                dataSourceFactory,
                dataSourceProvider,
                signalConfig,
                1));
    // One runner is read from RuntimeDefaults and shared by every step below that takes a task
    // runner.
    TaskRunner taskRunner = RuntimeDefaults.taskRunner;
    // Must follow requestProvider and featureProvider, which it takes as inputs; the result is
    // handed straight to AdLoaderFactory at the end.
    this.rendererFactory =
        new RendererFactory(
            components.contextInstance,
            components.contextHolder,
            components.executorHolder,
            dataSourceFactory,
            signalConfig,
            featureProvider,
            requestProvider);
    this.rendererDelegate = new RendererDelegate(components.contextHolder);
    this.signalsFactory = CachedProvider.of(MigrationProviders.signals);
    // Depends on rendererDelegate and signalsFactory, both built just above, and is later reused
    // by NetworkFactory and FirstPartyConfigFactory.
    this.signalsRendererProvider =
        CachedProvider.of(
            new SignalsRendererFactory(
                components.contextHolder,
                rendererDelegate,
                components.executorHolder,
                DispatcherModule.requestFormat,
                signalsFactory,
                0));
    this.signalsSupplier = CachedProvider.of(SignalsSupplierFactory.instance);
    this.rendererSupplier = CachedProvider.of(RendererSupplierFactory.instance);
    int mapSizeHint = ProviderMap.sizeHint;
    // The constructor argument 2 matches the two entries added next, which are keyed by
    // ComponentType; when adding or removing an entry, update the argument too.
    ProviderMapBuilder rendererMapBuilder = new ProviderMapBuilder(2);
    rendererMapBuilder.put(ComponentType.SIGNALS, signalsSupplier);
    rendererMapBuilder.put(ComponentType.RENDERER, rendererSupplier);
    ProviderMap rendererMap = rendererMapBuilder.build();
    // Uses this-qualified assignment because the rendererProvider parameter shadows the field;
    // later bare uses of rendererProvider in this body name the parameter, not this TaskFactory
    // provider.
    this.rendererProvider =
        CachedProvider.of(
            new TaskFactory(
                taskRunner,
                new RendererSelector(signalsRendererProvider, rendererMap),
                4));
    int setSizeHint = ProviderSet.sizeHint;
    // ProviderSet takes a list of single providers and a list of provider collections; here the
    // first list gets two entries and the second stays empty.
    List privacyRules = new ArrayList<>(2);
    List privacyRuleCollections = Collections.emptyList();
    privacyRules.add(ComponentModule.privacyRule);
    privacyRules.add(SignalDefaults.format);
    ProviderSet appLoggerRules = new ProviderSet(privacyRules, privacyRuleCollections);
    // Combines requestProvider with the two privacy rules and the request source settings.
    this.requestSource =
        CachedProvider.of(
            new RequestSourceFactory(requestProvider, appLoggerRules, components.requestSourceConfig, 0));
    // Same two-list shape as above, with one ping rule and no collections.
    List pingRules = new ArrayList<>(1);
    List pingRuleCollections = Collections.emptyList();
    pingRules.add(DispatcherModule.pingRule);
    ProviderSet signalsRules = new ProviderSet(pingRules, pingRuleCollections);
    // requestBuilder feeds requestListener, which with requestSource feeds tokenProvider, so these
    // three lines must keep this order.
    this.requestBuilder = CachedProvider.of(new BuilderFactory(signalsFactory, 3));
    this.requestListener = CachedProvider.of(new ListenerFactory(signalsRules, requestBuilder, 4));
    this.tokenProvider =
        CachedProvider.of(new TokenFactory(requestSource, taskRunner, requestListener, 3));
    this.dispatcherProvider =
        CachedProvider.of(
            new DispatcherFactory(components.dispatcherConfig, components.contextInstance, 2));
    // Kept as a local; it is used only as one of the collection entries for the composite request
    // source below.
    LoaderBinding loaderBinding = new LoaderBinding(componentProvider, dispatcherProvider);
    this.loaderProvider = CachedProvider.of(ComponentModule.loaderFactory);
    this.cacheProvider =
        new CacheManager(
            new CacheConfig(components.contextHolder),
            components.cacheSettings);
    // Pairs the loader provider with a key factory over the cache manager and the preference
    // store; SourceFactory then runs it on the shared task runner.
    CacheQuery cacheQuery =
        new CacheQuery(
            loaderProvider,
            new CacheKeyFactory(
                cacheProvider,
                components.preferenceStore));
    this.cacheSource = CachedProvider.of(new SourceFactory(cacheQuery, taskRunner, 7));
    // Two separate lists are filled with interleaved calls. The single list ends up as
    // tokenProvider then cacheSource. The collection list ends up as the rendererProvider
    // parameter (not the field) then loaderBinding. Interleaving the lines does not change the
    // order within each list.
    List rendererSourceList = new ArrayList<>(2);
    List rendererSourceCollections = new ArrayList<>(2);
    rendererSourceCollections.add(rendererProvider);
    rendererSourceList.add(tokenProvider);
    rendererSourceCollections.add(loaderBinding);
    rendererSourceList.add(cacheSource);
    ProviderSet rendererSources = new ProviderSet(rendererSourceList, rendererSourceCollections);
    CompositeRequestSource compositeRequestSource = new CompositeRequestSource(rendererSources);
    // The resulting provider is used very widely: the ad request factory, AdResponseManager, the
    // RTB and third party renderers, AdRequestProcessor, viewability, the impression reporter and
    // AdLoaderFactory all take it.
    this.cacheFactory =
        CachedProvider.of(
            new AssemblyFactory(
                taskRunner,
                components.assemblySettings,
                compositeRequestSource,
                4));
    ConsentTask measurementNpaTask = new ConsentTask(components.measurementNpaSource, 2);
    KeysFactory inspectorServerData = new KeysFactory(components.inspectorSource, 0);
    // Two string-keyed actions; together with the nine-entry map below, this map goes into
    // componentBundle.
    ProviderMapBuilder storeActionsBuilder = new ProviderMapBuilder(2);
    storeActionsBuilder.put("setAppMeasurementNPA", measurementNpaTask);
    storeActionsBuilder.put("setInspectorServerData", inspectorServerData);
    ProviderMap storeActions = storeActionsBuilder.build();
    // Assigned here so that cookieAction on the next lines and the many later steps that read
    // cacheStore see a value.
    this.cacheStore =
        CachedProvider.of(new StoreFactory(moduleContext, components.contextHolder, 1));
    CookieAction cookieAction = new CookieAction(cacheStore, 1);
    RenderAction renderInBrowser = new RenderAction(0, components.browserRenderSource);
    this.configProvider = CachedProvider.of(new ConsentTask(components.preferenceStore, 1));
    IndexedFactory verticalOptOut = new IndexedFactory(components.preferenceStore, 2);
    ConsentAction consentConfig = new ConsentAction(components.contextHolder, 0);
    GestureAction inspectorGesture = new GestureAction(components.inspectorSource, 0);
    TestModeAction testMode = new TestModeAction(components.inspectorSource, 1);
    // Built with SingleCachedProvider.of rather than CachedProvider.of, and registered below under
    // its own key.
    this.privacyConsentProvider = SingleCachedProvider.of(RendererSupplierFactory.privacyConsent);
    this.adConfigSource = new AdConfigSource(components.contextHolder);
    BuilderFactory topicsAction = new BuilderFactory(adConfigSource, 0);
    // The size 9 matches the nine named entries that follow; each string is the key under which
    // that action is stored in the map.
    ProviderMapBuilder providersBuilder = new ProviderMapBuilder(9);
    providersBuilder.put("setCookie", cookieAction);
    providersBuilder.put("setRenderInBrowser", renderInBrowser);
    providersBuilder.put("contentUrlOptedOutSetting", configProvider);
    providersBuilder.put("contentVerticalOptedOutSetting", verticalOptOut);
    providersBuilder.put("setAppMeasurementConsentConfig", consentConfig);
    providersBuilder.put("setInspectorGesture", inspectorGesture);
    providersBuilder.put("setTestMode", testMode);
    providersBuilder.put("setPrivacyPreservingApiConsent", privacyConsentProvider);
    providersBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsAction);
    ProviderMap providers = providersBuilder.build();
    // Pairs the two string-keyed maps; the bundle is consumed by AdLoaderFactory.
    this.componentBundle = new ComponentBundle(storeActions, providers);
    // A local used only by SchedulerFactory; it gathers the scheduler settings, clock and limits
    // together with the network settings.
    SchedulerConfig schedulerConfig =
        new SchedulerConfig(
            components.schedulerSettings,
            components.schedulerClock,
            components.schedulerLimits,
            components.networkSettings);
    // timerProvider must come before schedulerProvider, which takes it; both are later reused by
    // the recursive renderer and AdRequestProcessor.
    this.timerProvider =
        CachedProvider.of(new TimerFactory(moduleContext, dataSourceProvider, 2));
    this.schedulerProvider =
        CachedProvider.of(
            new SchedulerFactory(
                adapterFactory,
                components.requestSourceConfig,
                schedulerConfig,
                timerProvider,
                components.schedulerSource));
    this.appProvider =
        CachedProvider.of(new AppFactory(components.contextHolder, components.timeSource, 4));
    // Goes into the content sources set as one of its single entries.
    this.eventHandler = new EventHandler(dispatcher, appProvider, 2);
    this.appContextHolder = InstanceProvider.ofNullable(appContextProvider);
    // Consumes signalsRendererProvider and the possibly null app context holder; many later loader
    // providers are built over networkProvider.
    this.networkProvider =
        CachedProvider.of(new NetworkFactory(signalsRendererProvider, appContextHolder, 3));
    this.networkSource = CachedProvider.of(new SourceFactory(networkProvider, taskRunner, 4));
    this.networkFactory =
        CachedProvider.of(new NetworkSourceFactory(requestProvider, components.requestSettings, 1));
    // NetworkClientFactory is built twice with different inputs. This first one depends on
    // requestBuilder, and its result networkClient is an input to the second one, so the two must
    // stay in this order.
    this.networkClient =
        CachedProvider.of(
            new NetworkClientFactory(
                requestBuilder,
                components.networkSettings,
                components.timeSource,
                2));
    this.networkCallback =
        CachedProvider.of(
            new NetworkClientFactory(
                networkFactory,
                taskRunner,
                networkClient,
                1));
    // Built from the same component and dispatcher pair as loaderBinding and several trailing
    // fields; it joins the content sources as a collection entry.
    this.requestQueue = new RequestQueue(componentProvider, dispatcherProvider);
    // Created with 0; a second LogSettings over the same settings is made with 1 for
    // adLoaderConfig2, so the two are separate objects.
    this.loggerConfig = new LogSettings(settings, 0);
    this.loggerProvider =
        CachedProvider.of(
            new LoggerFactory(
                components.inspectorSource,
                dataSourceFactory,
                dataSourceProvider,
                2));
    this.loggerSource = new LoggerSource(loggerProvider, taskRunner, 4);
    // One source over cacheStore, shared by adRequestProvider, adRequestWrapper and
    // AdResponseManager.
    this.adRequestSource = new AdRequestSource(cacheStore);
    this.adRequestProvider = CachedProvider.of(new AppFactory(cacheStore, adRequestSource, 2));
    this.adRequestFactory =
        CachedProvider.of(new AdRequestFactory(cacheFactory, cacheStore, 8));
    // Becomes the only collection entry in the RTB bridge set.
    this.adRequestBuilder =
        new SourceFactory(new KeysFactory(taskRunner, 4), components.assemblySettings, 8);
    // adRequestHandler must precede adRequestListener, which wraps it. adRequestListener is then
    // reused by adRequestConfig, adRequestContext and the appInfo-based loader bindings further
    // down.
    this.adRequestHandler =
        CachedProvider.of(
            new AdRequestHandler(
                components.requestSourceConfig,
                components.timeSource,
                dataSourceFactory,
                1));
    this.adRequestListener =
        CachedProvider.of(new AdRequestListener(components.requestSourceConfig, adRequestHandler, 0));
    this.adRequestConfig = new AdRequestConfig(adRequestListener);
    this.adRequestContext =
        new AdRequestContext(
            components.contextHolder,
            adRequestConfig,
            components.contextSettings,
            adRequestListener,
            appProvider,
            dataSourceFactory,
            requestProvider,
            components.contextFlags,
            0);
    this.adRequestLoader =
        new AdRequestLoader(
            components.loaderSettings,
            dataSourceFactory,
            components.contextHolder,
            components.loaderFlags,
            1);
    this.adRequestFactoryHolder =
        new ListenerFactory(components.requestSourceConfig, dataSourceFactory, 5);
    // Builder sizes (1, 0) mean one single entry and no collections; the resulting set is shared
    // by adRequestExecutor and adRequestKeys.
    ProviderSetBuilder adRequestProcessorsBuilder = ProviderSet.builder(1, 0);
    adRequestProcessorsBuilder.add(signalConfig);
    ProviderSet adRequestProcessors = adRequestProcessorsBuilder.build();
    // ApplicationComponent.contextOf(components) is called again at each use; this component keeps
    // none of its results in a local.
    this.adRequestExecutor =
        new AdRequestHandler(
            taskRunner,
            ApplicationComponent.contextOf(components),
            adRequestProcessors,
            4);
    this.adRequestCache =
        new AdRequestCache(
            taskRunner,
            ApplicationComponent.responseSettingsOf(components),
            ApplicationComponent.adCacheOf(components),
            ApplicationComponent.adCacheFlagsOf(components),
            1);
    this.adRequestStore =
        new TaskFactory(
            cacheStore,
            taskRunner,
            8);
    this.adRequestKeys =
        new KeysFactory(adRequestProcessors, 3);
    this.adRequestOptions =
        new AdRequestOptions(5, new OptionsSource(moduleContext));
    this.adRequestTimer =
        new AdRequestTimer(
            ApplicationComponent.contextOf(components),
            1);
    this.adRequestWrapper =
        new AdRequestWrapper(
            adRequestSource,
            adRequestProvider,
            ApplicationComponent.contextOf(components),
            5);
    this.adRequestTokens = new BuilderFactory(appContextHolder, 4);
    this.adRequestDispatcher =
        new AdRequestDispatcher(
            taskRunner,
            dataSourceFactory,
            ApplicationComponent.executorOf(components),
            ApplicationComponent.timeSourceOf(components),
            1);
    this.adRequestMapper =
        new NetworkFactory(taskRunner, ApplicationComponent.contextOf(components), 5);
    // This provider feeds the local responseFactory, one of the RTB bridge entries.
    this.adResponseProvider =
        CachedProvider.of(
            new AssemblyFactory(
                ApplicationComponent.responseProviderOf(components),
                ApplicationComponent.contextOf(components),
                taskRunner,
                2));
    // The locals from here through loaderCache are built only to fill the RTB bridge set below;
    // none is kept as a field.
    AdResponseFactory responseFactory =
        new AdResponseFactory(adResponseProvider, taskRunner, 6);
    AdResponseBuilder responseBuilder =
        new AdResponseBuilder(
            taskRunner,
            ApplicationComponent.contextOf(components),
            ApplicationComponent.executorOf(components),
            ApplicationComponent.responseParserOf(components),
            1);
    AppFactory responseHandler =
        new AppFactory(taskRunner, ApplicationComponent.contextOf(components), 3);
    KeysFactory responseKeys = new KeysFactory(taskRunner, 5);
    ResponseHandlerFactory responseSettings =
        new ResponseHandlerFactory(
            ApplicationComponent.handlerSettingsOf(components),
            taskRunner,
            ApplicationComponent.contextOf(components),
            4);
    AdRequestOptions runnerOptions = new AdRequestOptions(4, taskRunner);
    ConsentAction consentSettings =
        new ConsentAction(ApplicationComponent.consentSettingsOf(components), 3);
    AdResponseFactory responseLimits =
        new AdResponseFactory(taskRunner, ApplicationComponent.responseLimitsOf(components), 7);
    // Assigned before ResponseOptions and RtbSignalsFactory, which both read it.
    this.adResponseStore =
        CachedProvider.of(
            new RenderAction(
                4,
                ApplicationComponent.responseSettingsOf(components)));
    ResponseOptions responseOptions =
        new ResponseOptions(
            ApplicationComponent.clockOf(components),
            signalConfig,
            ApplicationComponent.optionsSourceOf(components),
            cacheStore,
            dataSourceFactory,
            adResponseStore,
            ApplicationComponent.responseSettingsOf(components),
            ApplicationComponent.optionsFlagsOf(components));
    AdRequestListener contextListener =
        new AdRequestListener(taskRunner, ApplicationComponent.contextOf(components), 3);
    // Wraps the rendererProvider constructor parameter, not the field assigned earlier, with
    // ofNullable, so a null argument is accepted here.
    InstanceProvider rendererInstance = InstanceProvider.ofNullable(rendererProvider);
    TestModeAction rendererAction = new TestModeAction(rendererInstance, 5);
    LoggerSource signalsLogger = new LoggerSource(signalsFactory, dataSourceProvider, 5);
    LoaderClientFactory loaderClient =
        new LoaderClientFactory(
            taskRunner,
            ApplicationComponent.loaderClientOf(components),
            dataSourceFactory,
            signalConfig,
            1);
    DispatcherFactory listenerDispatcher =
        new DispatcherFactory(taskRunner, ApplicationComponent.listenerSettingsOf(components), 4);
    LoaderManagerFactory loaderManager =
        new LoaderManagerFactory(
            ApplicationComponent.clockOf(components),
            signalConfig,
            cacheStore,
            dataSourceFactory,
            ApplicationComponent.contextInstanceOf(components));
    AdRequestFactory dataSourceRequests =
        new AdRequestFactory(
            taskRunner,
            dataSourceFactory,
            10);
    AdRequestLoader limitsLoader =
        new AdRequestLoader(
            ApplicationComponent.contextOf(components),
            ApplicationComponent.responseLimitsOf(components),
            ApplicationComponent.clockOf(components),
            taskRunner,
            2);
    LoaderOptionsFactory loaderOptions =
        new LoaderOptionsFactory(
            taskRunner,
            dataSourceFactory,
            ApplicationComponent.optionsSettingsOf(components),
            1);
    IndexedFactory contextSelector =
        new IndexedFactory(
            ApplicationComponent.contextOf(components),
            7);
    LoaderHolder loaderHolder =
        new LoaderHolder(
            ApplicationComponent.contextOf(components),
            dataSourceFactory,
            ApplicationComponent.executorOf(components));
    AdRequestOptions taskOptions =
        new AdRequestOptions(3, taskRunner);
    LoaderCacheFactory loaderCache =
        new LoaderCacheFactory(
            ApplicationComponent.preferencesOf(components),
            ApplicationComponent.contextOf(components),
            taskRunner,
            ApplicationComponent.clockOf(components),
            adConfigSource,
            dataSourceFactory,
            1);
    // Sizes (37, 1) match the 37 add calls and the single addCollection call that follow; when
    // editing the list, keep both numbers in step.
    ProviderSetBuilder rtbBridgesBuilder = ProviderSet.builder(37, 1);
    rtbBridgesBuilder.addCollection(adRequestBuilder);
    rtbBridgesBuilder.add(adRequestContext);
    rtbBridgesBuilder.add(adRequestLoader);
    rtbBridgesBuilder.add(adRequestFactoryHolder);
    rtbBridgesBuilder.add(adRequestExecutor);
    rtbBridgesBuilder.add(adRequestCache);
    rtbBridgesBuilder.add(adRequestStore);
    rtbBridgesBuilder.add(adRequestKeys);
    rtbBridgesBuilder.add(adRequestOptions);
    rtbBridgesBuilder.add(adRequestTimer);
    rtbBridgesBuilder.add(adRequestWrapper);
    rtbBridgesBuilder.add(adRequestTokens);
    rtbBridgesBuilder.add(adRequestDispatcher);
    rtbBridgesBuilder.add(adRequestMapper);
    rtbBridgesBuilder.add(responseFactory);
    rtbBridgesBuilder.add(responseBuilder);
    // The application component's own renderer and signals bridges are placed among the local
    // ones, at these positions in the add order.
    rtbBridgesBuilder.add(ApplicationComponent.rendererBridgeOf(components));
    rtbBridgesBuilder.add(responseHandler);
    rtbBridgesBuilder.add(ApplicationComponent.signalsBridgeOf(components));
    rtbBridgesBuilder.add(responseKeys);
    rtbBridgesBuilder.add(responseSettings);
    rtbBridgesBuilder.add(runnerOptions);
    rtbBridgesBuilder.add(consentSettings);
    rtbBridgesBuilder.add(responseLimits);
    rtbBridgesBuilder.add(responseOptions);
    rtbBridgesBuilder.add(contextListener);
    rtbBridgesBuilder.add(rendererAction);
    rtbBridgesBuilder.add(signalsLogger);
    rtbBridgesBuilder.add(loaderClient);
    rtbBridgesBuilder.add(listenerDispatcher);
    rtbBridgesBuilder.add(loaderManager);
    rtbBridgesBuilder.add(dataSourceRequests);
    rtbBridgesBuilder.add(limitsLoader);
    rtbBridgesBuilder.add(loaderOptions);
    rtbBridgesBuilder.add(contextSelector);
    rtbBridgesBuilder.add(loaderHolder);
    rtbBridgesBuilder.add(taskOptions);
    rtbBridgesBuilder.add(loaderCache);
    ProviderSet rtbBridges = rtbBridgesBuilder.build();
    // Combines the bridge set with the feature provider and bridge settings; the result is passed
    // only to AdResponseManager.
    BridgeSet bridgeSet =
        new BridgeSet(
            ApplicationComponent.contextOf(components),
            rtbBridges,
            featureProvider,
            ApplicationComponent.bridgeSettingsOf(components));
    // adResponseSource feeds a KeysFactory, then a one-collection set, then ConsentAction, giving
    // adResponseBuilder. It is also reused later by the trailing FeatureFactory.
    this.adResponseSource =
        CachedProvider.of(
            new ResponseSourceFactory(
                ApplicationComponent.responseSourceOf(components),
                ApplicationComponent.responseFlagsOf(components),
                dataSourceFactory,
                dataSourceProvider,
                1));
    this.adResponseFactory = CachedProvider.of(new KeysFactory(adResponseSource, 1));
    ProviderSetBuilder responseFactoriesBuilder = ProviderSet.builder(0, 1);
    responseFactoriesBuilder.addCollection(adResponseFactory);
    ProviderSet responseFactories = responseFactoriesBuilder.build();
    this.adResponseBuilder = CachedProvider.of(new ConsentAction(responseFactories, 2));
    // Must follow bridgeSet and adResponseBuilder; it in turn must precede ResponseCacheFactory
    // and AdLoaderFactory, which take it.
    this.adResponseManager =
        new AdResponseManager(
            cacheFactory,
            ApplicationComponent.executorOf(components),
            adRequestSource,
            rendererDelegate,
            adRequestProvider,
            adRequestFactory,
            ApplicationComponent.preferencesOf(components),
            signalsFactory,
            bridgeSet,
            dataSourceFactory,
            adResponseBuilder);
    // Ties the response manager to the loader provider, the cache manager and the preferences; it
    // is wrapped as adResponseCache and then adResponseClient.
    ResponseCacheFactory responseCache =
        new ResponseCacheFactory(
            ApplicationComponent.contextOf(components),
            adResponseManager,
            loaderProvider,
            cacheProvider,
            ApplicationComponent.preferencesOf(components));
    this.adResponseCache =
        CachedProvider.of(
            new AdResponseFactory(
                responseCache,
                ApplicationComponent.preferencesOf(components),
                5));
    this.adResponseClient = CachedProvider.of(new NetworkFactory(adResponseCache, taskRunner, 4));
    // Sizes (5, 2) match the five add calls and the two addCollection calls below.
    ProviderSetBuilder contentSourcesBuilder = ProviderSet.builder(5, 2);
    contentSourcesBuilder.add(eventHandler);
    contentSourcesBuilder.add(networkSource);
    contentSourcesBuilder.add(networkCallback);
    contentSourcesBuilder.addCollection(requestQueue);
    contentSourcesBuilder.addCollection(loggerConfig);
    contentSourcesBuilder.add(loggerSource);
    contentSourcesBuilder.add(adResponseClient);
    ProviderSet contentSources = contentSourcesBuilder.build();
    // This is the provider whose value getContentProvider casts to AdContent; it combines the
    // settings with the content sources set.
    this.adResponseListener = CachedProvider.of(new LoaderWrapper(settings, contentSources, 2));
    ModuleAccessor moduleAccessor = new ModuleAccessor(moduleContext);
    this.adResponseTimer = CachedProvider.of(DispatcherModule.responseTimer);
    // Needs schedulerProvider, adRequestConfig, cacheStore, the module accessor and the response
    // timer, all built earlier; it is shared by interstitialSelector and AdRequestProcessor.
    this.adResponseKeys =
        CachedProvider.of(
            new ResponseKeysFactory(
                schedulerProvider,
                ApplicationComponent.executorOf(components),
                adRequestConfig,
                ApplicationComponent.keysSettingsOf(components),
                cacheStore,
                moduleAccessor,
                adResponseTimer,
                ApplicationComponent.responseSourceOf(components),
                ApplicationComponent.responseProviderOf(components)));
    // The same holder of this component goes to the RTB request factory, the first party renderer
    // and the third party wrapper, so those renderers can reach this component.
    InstanceProvider selfInstance = InstanceProvider.of(self);
    RtbRequestFactory rtbRequests = new RtbRequestFactory(cacheStore, selfInstance);
    RtbSignalsFactory rtbSignals =
        new RtbSignalsFactory(adResponseStore, ApplicationComponent.responseSettingsOf(components));
    AdRequestDispatcher rtbRenderer =
        new AdRequestDispatcher(
            cacheFactory,
            ApplicationComponent.rtbSettingsOf(components),
            rtbRequests,
            rtbSignals,
            0);
    this.adResponseOptions =
        CachedProvider.of(
            new ResponseSourceFactory(
                ApplicationComponent.contextOf(components),
                ApplicationComponent.clockOf(components),
                ApplicationComponent.topicsSourceOf(components),
                featureProvider,
                0));
    BuilderFactory topicsClient =
        new BuilderFactory(ApplicationComponent.topicsClientOf(components), 1);
    // Its result adResponseTokens is an input to firstPartyRenderer, so it must be built first.
    this.adResponseTokens =
        CachedProvider.of(
            new FirstPartyConfigFactory(
                cacheStore,
                ApplicationComponent.responseProviderOf(components),
                adResponseOptions,
                ApplicationComponent.executorOf(components),
                ApplicationComponent.deviceInfoOf(components),
                signalsRendererProvider,
                topicsClient,
                ApplicationComponent.firstPartySettingsOf(components)));
    FirstPartyRendererFactory firstPartyRenderer =
        new FirstPartyRendererFactory(
            selfInstance,
            cacheStore,
            ApplicationComponent.firstPartyFlagsOf(components),
            adResponseTokens,
            dataSourceFactory,
            ApplicationComponent.executorOf(components),
            ApplicationComponent.firstPartySettingsOf(components),
            0);
    // The recursive renderer gets the module context and settings through these two wrappers, plus
    // the scheduler and timer providers.
    RecursiveConfig recursiveConfig = new RecursiveConfig(moduleContext);
    SettingsAccessor settingsAccessor = new SettingsAccessor(settings);
    RecursiveRendererFactory recursiveRenderer =
        new RecursiveRendererFactory(
            ApplicationComponent.contextInstanceOf(components),
            recursiveConfig,
            settingsAccessor,
            schedulerProvider,
            timerProvider,
            1);
    AdRequestWrapper thirdPartyWrapper =
        new AdRequestWrapper(cacheStore, selfInstance, taskRunner, 3);
    ThirdPartyRendererFactory thirdPartyRenderer =
        new ThirdPartyRendererFactory(
            cacheFactory,
            ApplicationComponent.rtbSettingsOf(components),
            ApplicationComponent.thirdPartySettingsOf(components),
            thirdPartyWrapper);
    // Four renderers keyed by name; the strings are the map keys, so any lookup by name must use
    // exactly these values.
    ProviderMapBuilder renderersBuilder = ProviderMap.builder(4);
    renderersBuilder.putEntry("RtbRendererAppOpenInterstitial", rtbRenderer);
    renderersBuilder.putEntry("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
    renderersBuilder.putEntry("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
    renderersBuilder.putEntry("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
    ProviderMap renderers = renderersBuilder.build();
    // One provider over the renderer map, shared by interstitialSelector and AdRequestProcessor.
    this.adResponseHandler = CachedProvider.of(new GestureAction(renderers, 1));
    InterstitialSelector interstitialSelector =
        new InterstitialSelector(
            ApplicationComponent.clockOf(components),
            adResponseHandler,
            schedulerProvider,
            adResponseKeys);
    this.adRequestProcessor =
        new AdRequestProcessor(
            ApplicationComponent.contextOf(components),
            cacheFactory,
            schedulerProvider,
            adResponseListener,
            adResponseKeys,
            ApplicationComponent.processorSettingsOf(components),
            adResponseHandler,
            ApplicationComponent.clockOf(components),
            timerProvider,
            featureProvider,
            interstitialSelector);
    // Builder sizes (2, 0) hold this loader provider factory and adLoaderProvider; the resulting
    // set backs adLoaderSource.
    LoaderProviderFactory loaderProviderFactory =
        new LoaderProviderFactory(appInfo, adRequestListener, 0);
    this.adLoaderProvider = CachedProvider.of(new AdResponseFactory(networkProvider, taskRunner, 3));
    ProviderSetBuilder loaderSourcesBuilder = ProviderSet.builder(2, 0);
    loaderSourcesBuilder.add(loaderProviderFactory);
    loaderSourcesBuilder.add(adLoaderProvider);
    ProviderSet loaderSources = loaderSourcesBuilder.build();
    this.adLoaderSource = CachedProvider.of(new AdRequestOptions(0, loaderSources));
    this.adLoaderHolder = InstanceProvider.ofNullable(null);
    // webViewConfig and networkRequests are each built once and shared: webViewConfig with
    // ImpressionFactory, networkRequests with both AdLoaderManager and NetworkPipeline.
    NetworkUsage networkUsage = new NetworkUsage(ApplicationComponent.contextOf(components));
    WebViewConfig webViewConfig =
        new WebViewConfig(ApplicationComponent.webViewSettingsOf(components));
    UserAgentSource userAgentSource = DispatcherModule.userAgentSource;
    SdkVersionSource sdkVersion = FormatDefaults.sdkVersion;
    NetworkRequestFactory networkRequests =
        new NetworkRequestFactory(
            ApplicationComponent.contextOf(components),
            ApplicationComponent.connectivityOf(components),
            webViewConfig,
            ApplicationComponent.networkRequestSettingsOf(components),
            ApplicationComponent.networkFlagsOf(components));
    this.adLoaderManager =
        new AdLoaderManager(
            networkUsage,
            networkRequests,
            ApplicationComponent.networkFlagsOf(components),
            ApplicationComponent.contextOf(components),
            ApplicationComponent.executorOf(components));
    // The pipeline puts cookie handling over cacheStore in front of the shared network requests,
    // and it feeds the only adapter.
    NetworkCookieFactory networkCookies = new NetworkCookieFactory(cacheStore);
    NetworkPipeline networkPipeline = new NetworkPipeline(networkCookies, networkRequests);
    NetworkAdapterFactory networkAdapter =
        new NetworkAdapterFactory(
            ApplicationComponent.contextOf(components),
            dataSourceFactory,
            networkPipeline,
            ApplicationComponent.clockOf(components),
            loaderProvider,
            featureProvider,
            0);
    // The map holds one adapter, under the key "Network", and is built with ProviderMapFactory's
    // own builder rather than ProviderMap.builder.
    ProviderMapFactoryBuilder networkAdaptersBuilder = ProviderMapFactory.builder();
    networkAdaptersBuilder.put("Network", networkAdapter);
    ProviderMapFactory networkAdapters = networkAdaptersBuilder.build();
    AdapterListenerFactory adapterListener = new AdapterListenerFactory(appInfo, adRequestListener, 0);
    this.adLoaderFactory = CachedProvider.of(new AdRequestTimer(networkProvider, 0));
    this.adLoaderBuilder =
        CachedProvider.of(
            new MediationFactory(
                ApplicationComponent.contextOf(components),
                dataSourceFactory,
                ApplicationComponent.executorOf(components),
                ApplicationComponent.preferencesOf(components),
                ApplicationComponent.adCacheOf(components),
                ApplicationComponent.networkFlagsOf(components)));
    // Uses migrationHandler together with adLoaderBuilder, so it must follow the MediationFactory
    // step above.
    this.adLoaderClient = CachedProvider.of(new TimerFactory(migrationHandler, adLoaderBuilder, 1));
    this.adLoaderListener =
        CachedProvider.of(new NetworkRetryFactory(networkFactory, taskRunner, networkClient, 0));
    LoaderOptionsFactory retryOptions = new LoaderOptionsFactory(componentProvider, dispatcherProvider);
    SettingsReader settingsReader = new SettingsReader(settings, 1);
    SourceFactory loggerSourceFactory = new SourceFactory(loggerProvider, taskRunner, 5);
    NetworkPingFactory networkPing =
        new NetworkPingFactory(
            ApplicationComponent.contextOf(components),
            ApplicationComponent.handlerSettingsOf(components));
    this.adLoaderTimer = CachedProvider.of(new SourceFactory(networkPing, taskRunner, 6));
    // Sizes (6, 2) match the six add calls and the two addCollection calls that follow.
    ProviderSetBuilder networkListenersBuilder = ProviderSet.builder(6, 2);
    networkListenersBuilder.add(adapterListener);
    networkListenersBuilder.add(adLoaderFactory);
    networkListenersBuilder.add(adLoaderClient);
    networkListenersBuilder.add(adLoaderListener);
    networkListenersBuilder.addCollection(retryOptions);
    networkListenersBuilder.addCollection(settingsReader);
    networkListenersBuilder.add(loggerSourceFactory);
    networkListenersBuilder.add(adLoaderTimer);
    ProviderSet networkListeners = networkListenersBuilder.build();
    // The same listenerSet instance is given to both the network listener bundle and the
    // impression reporter.
    ListenerSet listenerSet = new ListenerSet(networkListeners);
    NetworkListenerBundle networkListenerBundle = new NetworkListenerBundle(networkAdapters, listenerSet);
    ViewabilityConfig viewabilityConfig =
        new ViewabilityConfig(
            ApplicationComponent.contextOf(components),
            ApplicationComponent.clockOf(components));
    // Viewability and impression tracking each get their own config built from the same context
    // and clock; both end up in AdLoaderFactory through viewability and impressionReporter.
    ViewabilityTracker viewabilityTracker = new ViewabilityTracker(viewabilityConfig);
    ViewabilityFactory viewability = new ViewabilityFactory(viewabilityTracker, cacheFactory);
    ImpressionConfig impressionConfig =
        new ImpressionConfig(
            ApplicationComponent.contextOf(components),
            ApplicationComponent.clockOf(components));
    ImpressionFactory impressions =
        new ImpressionFactory(
            ApplicationComponent.contextOf(components),
            ApplicationComponent.screenInfoOf(components),
            ApplicationComponent.localeInfoOf(components),
            sdkVersion,
            webViewConfig,
            taskRunner,
            userAgentSource,
            0);
    ImpressionTracker impressionTracker = new ImpressionTracker(impressionConfig, impressions);
    ImpressionReporterFactory impressionReporter =
        new ImpressionReporterFactory(
            listenerSet,
            impressionTracker,
            cacheFactory,
            dataSourceFactory,
            ApplicationComponent.executorOf(components),
            ApplicationComponent.networkFlagsOf(components),
            featureProvider,
            ApplicationComponent.contextOf(components));
    // Gathers the renderer factory, cache factory, component bundle, request processor, response
    // manager, network bundle, viewability and impression reporter; getSignalsProvider returns
    // this provider's value.
    this.adLoaderKeys =
        CachedProvider.of(
            new AdLoaderFactory(
                rendererFactory,
                dataSourceFactory,
                cacheFactory,
                componentBundle,
                adRequestProcessor,
                adLoaderSource,
                adLoaderHolder,
                adLoaderManager,
                adResponseManager,
                networkListenerBundle,
                timerProvider,
                viewability,
                impressionReporter));
    // The fields from here to the end are built from three kinds of input: the component and
    // dispatcher pair, the appInfo and adRequestListener pair, or settings with a small integer.
    // Nothing later in this constructor reads them.
    this.adLoaderSource2 = new AssemblyFactory(componentProvider, dispatcherProvider);
    this.adLoaderConfig = new SettingsReader(settings, 0);
    this.adLoaderWrapper = new LoaderWrapper(appInfo, adRequestListener, 1);
    this.adLoaderMapper = new TokenFactory(componentProvider, dispatcherProvider);
    this.adLoaderOptions2 = new AdRequestOptions(7, settings);
    this.adLoaderTokens = new TokenSource(moduleContext);
    this.adLoaderDispatcher = new DispatcherBinding(appInfo, adRequestListener, 0);
    this.adLoaderProvider2 = CachedProvider.of(new LoggerSource(networkProvider, taskRunner, 3));
    this.adLoaderStore = new RequestSourceFactory(componentProvider, dispatcherProvider);
    this.adLoaderCache = new SettingsCache(0, settings);
    this.adLoaderClient2 = new SettingsClient(1, settings);
    this.adLoaderListener2 = new StoreFactory(appInfo, adRequestListener, 0);
    this.adLoaderTimer2 = CachedProvider.of(new AdRequestFactory(networkProvider, taskRunner, 6));
    this.adLoaderKeys2 = new LoggerFactory(componentProvider, dispatcherProvider);
    this.adLoaderOptions3 = new SettingsOptions(settings, 0);
    this.adLoaderTokens2 = new FlagSource(1);
    this.adLoaderConfig2 = new LogSettings(settings, 1);
    this.adLoaderDispatcher2 = new SettingsDispatcher(1, settings);
    this.adLoaderProvider3 = CachedProvider.of(new EventHandler(appInfo, adRequestListener, 0));
    this.adLoaderSource3 = CachedProvider.of(new FeatureFactory(adResponseSource, 0));
    this.adLoaderFactory2 = CachedProvider.of(new AppFactory(networkProvider, taskRunner, 1));
    this.adLoaderBuilder2 = CachedProvider.of(new KeysBinding(networkFactory, networkClient));
    this.adLoaderClient3 = new ClientBinding(componentProvider, dispatcherProvider, 2);
    this.adLoaderListener3 = new SettingsListener(1, settings);
    this.adLoaderTimer3 = new SettingsTimer(settings, 0);
    this.adLoaderKeys3 = CachedProvider.of(new AdRequestFactory(adResponseCache, taskRunner, 9));
    ResponseHandlerFactory responseBinding =
        new ResponseHandlerFactory(componentProvider, dispatcherProvider);
    SettingsTimer settingsTimer = new SettingsTimer(settings, 1);
    // Sizes (0, 2) mean two collections and no single entries; the set backs adLoaderOptions4.
    ProviderSetBuilder settingsSourcesBuilder = ProviderSet.builder(0, 2);
    settingsSourcesBuilder.addCollection(responseBinding);
    settingsSourcesBuilder.addCollection(settingsTimer);
    ProviderSet settingsSources = settingsSourcesBuilder.build();
    this.adLoaderOptions4 = CachedProvider.of(new IndexedFactory(settingsSources, 5));
    this.adLoaderDispatcher3 = new SettingsDispatcher(0, settings);
    this.adLoaderTokens3 = new EmptyTokens();
    this.adLoaderProvider4 = new SettingsBinding(2, settings);
    RenderAction settingsAction = new RenderAction(5, settings);
    // Sizes (0, 1) wrap the one RenderAction over settings as a collection for adLoaderStore2.
    ProviderSetBuilder settingsActionsBuilder = ProviderSet.builder(0, 1);
    settingsActionsBuilder.addCollection(settingsAction);
    ProviderSet settingsActions = settingsActionsBuilder.build();
    this.adLoaderStore2 = CachedProvider.of(new BuilderFactory(settingsActions, 2));
    this.adLoaderCache2 = new SettingsOptions(settings, 1);
    this.adLoaderClient4 = new FlagSource(0);
  }

  /**
   * Reads the appInfo of moduleContext and casts it to AppInfo, which throws ClassCastException
   * for any other type. A null passes the cast unchanged, so NullChecks.checkNotNull is the only
   * step that checks for null before the value is returned.
   */
  @Override
  public final AppInfo getAppInfo() {
    AppInfo appInfo = (AppInfo) moduleContext.appInfo;
    NullChecks.checkNotNull(appInfo);
    return appInfo;
  }

  /**
   * Creates a new AdRequestComponent on every call, with no reuse between calls. The new component
   * receives the shared application component, self (this same component) and the caller's
   * attributes, signal supplier and callback.
   */
  @Override
  public final AdRequestComponent createRequestHandler(RequestAttributes attrSet,
                                                       SignalSupplier signalSupplier,
                                                       RequestCallback callback) {
    return new AdRequestComponent(
        components,
        self,
        attrSet,
        signalSupplier,
        callback);
  }

  /**
   * Casts the value from adResponseListener to AdContent; a value of another type throws
   * ClassCastException here.
   */
  @Override
  public final AdContent getContentProvider() {
    return (AdContent) adResponseListener.get();
  }

  /**
   * Casts the value from adLoaderKeys, the AdLoaderFactory provider, to AdSignals.
   */
  @Override
  public final AdSignals getSignalsProvider() {
    return (AdSignals) adLoaderKeys.get();
  }

  /**
   * Reads loggerConfig directly from the settings field rather than through any provider built in
   * the constructor.
   */
  @Override
  public final LoggerConfig getLoggerConfig() {
    return settings.loggerConfig;
  }

  /**
   * Casts the value of the same featureProvider that the constructor shared with many factories.
   */
  @Override
  public final FeatureSet getFeatureProvider() {
    return (FeatureSet) featureProvider.get();
  }
}
