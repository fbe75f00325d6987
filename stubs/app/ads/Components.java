// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): the application-wide holders the graphs read and
// the abstract components they extend.
package app.ads;

import config.AdConfig;
import view.ViewConfig;

/** The application-wide graph the ads component reads its dependencies from. */
final class ApplicationComponent {
    Object featureSource;
    Object requestSettings;
    Object timeSource;
    Object contextInstance;
    Object contextHolder;
    Object executorHolder;
    Object requestSourceConfig;
    Object dispatcherConfig;
    Object cacheSettings;
    Object preferenceStore;
    Object assemblySettings;
    Object measurementNpaSource;
    Object inspectorSource;
    Object browserRenderSource;
    Object schedulerSettings;
    Object schedulerClock;
    Object schedulerLimits;
    Object networkSettings;
    Object schedulerSource;
    Object contextSettings;
    Object contextFlags;
    Object loaderSettings;
    Object loaderFlags;
    Object context;
    Object responseSettings;
    Object adCache;
    Object adCacheFlags;
    Object executor;
    Object responseProvider;
    Object responseParser;
    Object handlerSettings;
    Object consentSettings;
    Object responseLimits;
    Object clock;
    Object optionsSource;
    Object optionsFlags;
    Object loaderClient;
    Object listenerSettings;
    Object optionsSettings;
    Object preferences;
    Object rendererBridge;
    Object signalsBridge;
    Object bridgeSettings;
    Object responseSource;
    Object responseFlags;
    Object keysSettings;
    Object rtbSettings;
    Object topicsSource;
    Object topicsClient;
    Object deviceInfo;
    Object firstPartySettings;
    Object firstPartyFlags;
    Object thirdPartySettings;
    Object processorSettings;
    Object webViewSettings;
    Object connectivity;
    Object networkRequestSettings;
    Object networkFlags;
    Object screenInfo;
    Object localeInfo;

    static Object contextOf(ApplicationComponent component) {
        return component.context;
    }

    static Object responseSettingsOf(ApplicationComponent component) {
        return component.responseSettings;
    }

    static Object adCacheOf(ApplicationComponent component) {
        return component.adCache;
    }

    static Object adCacheFlagsOf(ApplicationComponent component) {
        return component.adCacheFlags;
    }

    static Object executorOf(ApplicationComponent component) {
        return component.executor;
    }

    static Object timeSourceOf(ApplicationComponent component) {
        return component.timeSource;
    }

    static Object responseProviderOf(ApplicationComponent component) {
        return component.responseProvider;
    }

    static Object responseParserOf(ApplicationComponent component) {
        return component.responseParser;
    }

    static Object handlerSettingsOf(ApplicationComponent component) {
        return component.handlerSettings;
    }

    static Object consentSettingsOf(ApplicationComponent component) {
        return component.consentSettings;
    }

    static Object responseLimitsOf(ApplicationComponent component) {
        return component.responseLimits;
    }

    static Object clockOf(ApplicationComponent component) {
        return component.clock;
    }

    static Object optionsSourceOf(ApplicationComponent component) {
        return component.optionsSource;
    }

    static Object optionsFlagsOf(ApplicationComponent component) {
        return component.optionsFlags;
    }

    static Object loaderClientOf(ApplicationComponent component) {
        return component.loaderClient;
    }

    static Object listenerSettingsOf(ApplicationComponent component) {
        return component.listenerSettings;
    }

    static Object contextInstanceOf(ApplicationComponent component) {
        return component.contextInstance;
    }

    static Object optionsSettingsOf(ApplicationComponent component) {
        return component.optionsSettings;
    }

    static Object preferencesOf(ApplicationComponent component) {
        return component.preferences;
    }

    static Object rendererBridgeOf(ApplicationComponent component) {
        return component.rendererBridge;
    }

    static Object signalsBridgeOf(ApplicationComponent component) {
        return component.signalsBridge;
    }

    static Object bridgeSettingsOf(ApplicationComponent component) {
        return component.bridgeSettings;
    }

    static Object responseSourceOf(ApplicationComponent component) {
        return component.responseSource;
    }

    static Object responseFlagsOf(ApplicationComponent component) {
        return component.responseFlags;
    }

    static Object keysSettingsOf(ApplicationComponent component) {
        return component.keysSettings;
    }

    static Object rtbSettingsOf(ApplicationComponent component) {
        return component.rtbSettings;
    }

    static Object topicsSourceOf(ApplicationComponent component) {
        return component.topicsSource;
    }

    static Object topicsClientOf(ApplicationComponent component) {
        return component.topicsClient;
    }

    static Object deviceInfoOf(ApplicationComponent component) {
        return component.deviceInfo;
    }

    static Object firstPartySettingsOf(ApplicationComponent component) {
        return component.firstPartySettings;
    }

    static Object firstPartyFlagsOf(ApplicationComponent component) {
        return component.firstPartyFlags;
    }

    static Object thirdPartySettingsOf(ApplicationComponent component) {
        return component.thirdPartySettings;
    }

    static Object processorSettingsOf(ApplicationComponent component) {
        return component.processorSettings;
    }

    static Object webViewSettingsOf(ApplicationComponent component) {
        return component.webViewSettings;
    }

    static Object connectivityOf(ApplicationComponent component) {
        return component.connectivity;
    }

    static Object networkRequestSettingsOf(ApplicationComponent component) {
        return component.networkRequestSettings;
    }

    static Object networkFlagsOf(ApplicationComponent component) {
        return component.networkFlags;
    }

    static Object screenInfoOf(ApplicationComponent component) {
        return component.screenInfo;
    }

    static Object localeInfoOf(ApplicationComponent component) {
        return component.localeInfo;
    }
}

/** The application-wide graph the rendering components read their dependencies from. */
final class AppComponent {
    Object clockSourceProvider;
    Object requestQueueProvider;
    Object contextProvider;
    Object requestContextProvider;
    Object applicationProvider;
    Object versionProvider;
    Object executorServiceProvider;
    Object transportProvider;
    Object consentStoreProvider;
    Object clockProvider;
    Object appContextProvider;
    Object measurementProvider;
    Object inspectorProvider;
    Object browserSettingsProvider;
    Object adapterProvider;
    Object adapterConfigProvider;
    Object mediationProvider;
    Object networkStateProvider;
    Object sourceRegistryProvider;
    Object cacheStoreProvider;
    Object fileStoreProvider;
    Object impressionProvider;
    Object analyticsProvider;
    Object workQueueProvider;
    Object bufferProvider;
    Object historyProvider;
    Object outputProvider;
    Object remoteConfigProvider;
    Object policyProvider;
    Object stateStoreProvider;
    Object metadataProvider;
    Object httpClientProvider;
    Object registrationProvider;
    Object instrumentationProvider;
    Object mainThreadProvider;
    Object rendererRegistryProvider;
    Object thirdPartyAdapterProvider;
    Object rtbAdapterProvider;
    Object settingsStore;
    Object loggerProvider;
    Object metricsProvider;
    Object telemetryProvider;
    Object featureProvider;
    Object windowProvider;
    Object interceptorProvider;
    Object localeProvider;
    Object modelProvider;
    Object flagsProvider;
    Object timeProvider;
    Object scheduledExecutorFactory;
    Object contextInstance;
    Object contextFactory;
    Object executorFactory;
    Object storageProvider;
    Object versionInfoProvider;
    Object displayProvider;
    Object uiExecutorFactory;
    Object paramsProvider;
    Object browserProvider;
    Object eventLoggerProvider;
    Object pingProvider;
    Object reporterProvider;
    Object idProvider;
    Object sdkInfoProvider;
    Object taskProvider;
    Object cacheProvider;
    Object appStateProvider;
    Object settingsProvider;
    Object sharedPrefsProvider;
    Object packageInfoProvider;
    Object deviceInfoProvider;
    Object locationProvider;
    Object adInfoFactory;
    Object clientInfoProvider;
    Object userAgentProvider;
    Object webViewProvider;
    Object networkInfoProvider;
    Object audioProvider;
    Object signalSetProvider;
    Object cookieManager;
    Object httpClient;
    ConstantProvider application;
    Object rendererFlags;
    Object nativeAds;
    Object thirdPartyLoader;
    Object rtbAdapter;
    Object executor;
    Object context;
    Object clock;
    Object webViewFactory;
    Object adapterRegistry;
    Object params;
    Object safeBrowsing;
    Object mediation;
    Object adUnit;
    Object eventBus;
    Object debug;
    Object preloader;
    Object buildInfo;
    Object connectivity;
    Object requestQueue;
    Object version;
    Object mainExecutor;
    Object prefs;
    Object topics;
    Object device;
    Object locale;

    static Object cookieManagerOf(AppComponent component) {
        return component.cookieManager;
    }

    static Object httpClientOf(AppComponent component) {
        return component.httpClient;
    }

    static ConstantProvider applicationOf(AppComponent component) {
        return component.application;
    }

    static Object rendererFlagsOf(AppComponent component) {
        return component.rendererFlags;
    }

    static Object nativeAdsOf(AppComponent component) {
        return component.nativeAds;
    }

    static Object thirdPartyLoaderOf(AppComponent component) {
        return component.thirdPartyLoader;
    }

    static Object rtbAdapterOf(AppComponent component) {
        return component.rtbAdapter;
    }

    static Object executorOf(AppComponent component) {
        return component.executor;
    }

    static Object contextOf(AppComponent component) {
        return component.context;
    }

    static Object clockOf(AppComponent component) {
        return component.clock;
    }

    static Object webViewFactoryOf(AppComponent component) {
        return component.webViewFactory;
    }

    static Object adapterRegistryOf(AppComponent component) {
        return component.adapterRegistry;
    }

    static Object paramsOf(AppComponent component) {
        return component.params;
    }

    static Object safeBrowsingOf(AppComponent component) {
        return component.safeBrowsing;
    }

    static Object mediationOf(AppComponent component) {
        return component.mediation;
    }

    static Object adUnitOf(AppComponent component) {
        return component.adUnit;
    }

    static Object eventBusOf(AppComponent component) {
        return component.eventBus;
    }

    static Object debugOf(AppComponent component) {
        return component.debug;
    }

    static Object preloaderOf(AppComponent component) {
        return component.preloader;
    }

    static Object buildInfoOf(AppComponent component) {
        return component.buildInfo;
    }

    static Object connectivityOf(AppComponent component) {
        return component.connectivity;
    }

    static Object requestQueueOf(AppComponent component) {
        return component.requestQueue;
    }

    static Object versionOf(AppComponent component) {
        return component.version;
    }

    static Object mainExecutorOf(AppComponent component) {
        return component.mainExecutor;
    }

    static Object prefsOf(AppComponent component) {
        return component.prefs;
    }

    static Object topicsOf(AppComponent component) {
        return component.topics;
    }

    static Object deviceOf(AppComponent component) {
        return component.device;
    }

    static Object localeOf(AppComponent component) {
        return component.locale;
    }
}

/** The module context the ads component is built in. */
final class ModuleContext {
    Object appInfo;
}

/** The ad settings the graphs are built with. */
final class AdSettings {
    LoggerConfig loggerConfig;
}

/** The app environment of a rendering session. */
final class AppEnvironment {
    Object settings;
}

/** The device context of a rendering session. */
final class DeviceContext {
    PlatformInfo platformInfo;
}

/** A component of the graph, as the SDK's code sees it. */
abstract class BaseAdsComponent {
    public abstract AppInfo getAppInfo();

    public abstract AdRequestComponent createRequestHandler(RequestAttributes attrSet, SignalSupplier signalSupplier, RequestCallback callback);

    public abstract AdContent getContentProvider();

    public abstract AdSignals getSignalsProvider();

    public abstract LoggerConfig getLoggerConfig();

    public abstract FeatureSet getFeatureProvider();
}

/** A component of the graph, as the SDK's code sees it. */
abstract class RenderingComponent {
    public abstract AdSettings getAdSettings();

    public abstract SignalSource getSignalSource();

    public abstract AdSession createSession(SessionModule sdk, SessionConfig cfg);

    public abstract ClockSource getClockSource();

    public abstract RendererSource getRendererSource();

    public abstract PlatformInfo getPlatformInfo();
}

/** A component of the graph, as the SDK's code sees it. */
abstract class AdComponentBase {
    public abstract AdLoader adLoader();

    public abstract EventRegistry eventRegistry();

    public abstract ViewAdComponent viewComponent(AdModule adModule, AdConfig adConfig, ViewConfig viewConfig);

    public abstract NativeAdComponent nativeComponent(AdModule adModule, AdConfig adConfig, NativeModule nativeModule);
}
