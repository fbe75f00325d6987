// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): its factories and bindings, each a graph node
// built from the dependencies it is given.
package app.ads;

final class AdRequestListener extends Node {
    AdRequestListener(Object... dependencies) {
        super(dependencies);
    }
}

final class NetworkSourceFactory extends Node {
    NetworkSourceFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class WebViewConfig extends Node {
    WebViewConfig(Object... dependencies) {
        super(dependencies);
    }
}

final class CacheConfig extends Node {
    CacheConfig(Object... dependencies) {
        super(dependencies);
    }
}

final class AdRequestSource extends Node {
    AdRequestSource(Object... dependencies) {
        super(dependencies);
    }
}

final class AssemblyFactory extends Node {
    AssemblyFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RenderAction extends Node {
    RenderAction(Object... dependencies) {
        super(dependencies);
    }
}

final class NetworkPingFactory extends Node {
    NetworkPingFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SourceFactory extends Node {
    SourceFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdLoaderManager extends Node {
    AdLoaderManager(Object... dependencies) {
        super(dependencies);
    }
}

final class LoggerFactory extends Node {
    LoggerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class NetworkClientFactory extends Node {
    NetworkClientFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class LoaderHolder extends Node {
    LoaderHolder(Object... dependencies) {
        super(dependencies);
    }
}

final class AdContent extends Node {
    AdContent(Object... dependencies) {
        super(dependencies);
    }
}

final class FeatureFactory extends Node {
    FeatureFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdResponseManager extends Node {
    AdResponseManager(Object... dependencies) {
        super(dependencies);
    }
}

final class ViewabilityTracker extends Node {
    ViewabilityTracker(Object... dependencies) {
        super(dependencies);
    }
}

final class RendererSupplierFactory extends Node {
    static final RendererSupplierFactory instance = new RendererSupplierFactory();

    static final RendererSupplierFactory privacyConsent = new RendererSupplierFactory();

    RendererSupplierFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ClientBinding extends Node {
    ClientBinding(Object... dependencies) {
        super(dependencies);
    }
}

final class AdapterFactory extends Node {
    AdapterFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdRequestConfig extends Node {
    AdRequestConfig(Object... dependencies) {
        super(dependencies);
    }
}

final class SettingsDispatcher extends Node {
    SettingsDispatcher(Object... dependencies) {
        super(dependencies);
    }
}

final class AdResponseBuilder extends Node {
    AdResponseBuilder(Object... dependencies) {
        super(dependencies);
    }
}

final class ComponentType extends Node {
    static final ComponentType SIGNALS = new ComponentType();

    static final ComponentType RENDERER = new ComponentType();

    ComponentType(Object... dependencies) {
        super(dependencies);
    }
}

final class LogSettings extends Node {
    LogSettings(Object... dependencies) {
        super(dependencies);
    }
}

final class MediationFactory extends Node {
    MediationFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class TimerFactory extends Node {
    TimerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class NetworkRequestFactory extends Node {
    NetworkRequestFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class CompositeRequestSource extends Node {
    CompositeRequestSource(Object... dependencies) {
        super(dependencies);
    }
}

final class ListenerSet extends Node {
    ListenerSet(Object... dependencies) {
        super(dependencies);
    }
}

final class TaskFactory extends Node {
    TaskFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class CacheKeyFactory extends Node {
    CacheKeyFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdRequestOptions extends Node {
    AdRequestOptions(Object... dependencies) {
        super(dependencies);
    }
}

final class ConsentAction extends Node {
    ConsentAction(Object... dependencies) {
        super(dependencies);
    }
}

final class TestModeAction extends Node {
    TestModeAction(Object... dependencies) {
        super(dependencies);
    }
}

final class KeysBinding extends Node {
    KeysBinding(Object... dependencies) {
        super(dependencies);
    }
}

final class AdSignals extends Node {
    AdSignals(Object... dependencies) {
        super(dependencies);
    }
}

final class AdapterListenerFactory extends Node {
    AdapterListenerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class TokenFactory extends Node {
    TokenFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdRequestWrapper extends Node {
    AdRequestWrapper(Object... dependencies) {
        super(dependencies);
    }
}

final class ViewabilityFactory extends Node {
    ViewabilityFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdRequestDispatcher extends Node {
    AdRequestDispatcher(Object... dependencies) {
        super(dependencies);
    }
}

final class RequestAttributes extends Node {
    RequestAttributes(Object... dependencies) {
        super(dependencies);
    }
}

final class DataSourceFactory extends Node {
    DataSourceFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ModuleAccessor extends Node {
    ModuleAccessor(Object... dependencies) {
        super(dependencies);
    }
}

final class AdRequestFactory extends Node {
    AdRequestFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AppInfo extends Node {
    AppInfo(Object... dependencies) {
        super(dependencies);
    }
}

final class LoaderCacheFactory extends Node {
    LoaderCacheFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SignalSupplier extends Node {
    SignalSupplier(Object... dependencies) {
        super(dependencies);
    }
}

final class GestureAction extends Node {
    GestureAction(Object... dependencies) {
        super(dependencies);
    }
}

final class FlagSource extends Node {
    FlagSource(Object... dependencies) {
        super(dependencies);
    }
}

final class RequestCallback extends Node {
    RequestCallback(Object... dependencies) {
        super(dependencies);
    }
}

final class RequestFactory extends Node {
    RequestFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RecursiveConfig extends Node {
    RecursiveConfig(Object... dependencies) {
        super(dependencies);
    }
}

final class NetworkRetryFactory extends Node {
    NetworkRetryFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdRequestContext extends Node {
    AdRequestContext(Object... dependencies) {
        super(dependencies);
    }
}

final class SettingsAccessor extends Node {
    SettingsAccessor(Object... dependencies) {
        super(dependencies);
    }
}

final class ThirdPartyRendererFactory extends Node {
    ThirdPartyRendererFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class LoaderManagerFactory extends Node {
    LoaderManagerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class EventHandler extends Node {
    EventHandler(Object... dependencies) {
        super(dependencies);
    }
}

final class SignalsSupplierFactory extends Node {
    static final SignalsSupplierFactory instance = new SignalsSupplierFactory();

    SignalsSupplierFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class NetworkPipeline extends Node {
    NetworkPipeline(Object... dependencies) {
        super(dependencies);
    }
}

final class LoaderWrapper extends Node {
    LoaderWrapper(Object... dependencies) {
        super(dependencies);
    }
}

final class SettingsOptions extends Node {
    SettingsOptions(Object... dependencies) {
        super(dependencies);
    }
}

final class RtbSignalsFactory extends Node {
    RtbSignalsFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ImpressionTracker extends Node {
    ImpressionTracker(Object... dependencies) {
        super(dependencies);
    }
}

final class ResponseCacheFactory extends Node {
    ResponseCacheFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SchedulerConfig extends Node {
    SchedulerConfig(Object... dependencies) {
        super(dependencies);
    }
}

final class SettingsCache extends Node {
    SettingsCache(Object... dependencies) {
        super(dependencies);
    }
}

final class FirstPartyRendererFactory extends Node {
    FirstPartyRendererFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class DispatcherBinding extends Node {
    DispatcherBinding(Object... dependencies) {
        super(dependencies);
    }
}

final class FeatureSet extends Node {
    FeatureSet(Object... dependencies) {
        super(dependencies);
    }
}

final class ListenerFactory extends Node {
    ListenerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RendererSource extends Node {
    RendererSource(Object... dependencies) {
        super(dependencies);
    }
}

final class ResponseSourceFactory extends Node {
    ResponseSourceFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RtbRequestFactory extends Node {
    RtbRequestFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdRequestHandler extends Node {
    AdRequestHandler(Object... dependencies) {
        super(dependencies);
    }
}

final class TokenSource extends Node {
    TokenSource(Object... dependencies) {
        super(dependencies);
    }
}

final class InterstitialSelector extends Node {
    InterstitialSelector(Object... dependencies) {
        super(dependencies);
    }
}

final class LoggerSource extends Node {
    LoggerSource(Object... dependencies) {
        super(dependencies);
    }
}

final class NetworkFactory extends Node {
    NetworkFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RendererDelegate extends Node {
    RendererDelegate(Object... dependencies) {
        super(dependencies);
    }
}

final class NetworkCookieFactory extends Node {
    NetworkCookieFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdRequestCache extends Node {
    AdRequestCache(Object... dependencies) {
        super(dependencies);
    }
}

final class SignalsRendererFactory extends Node {
    SignalsRendererFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class CacheManager extends Node {
    CacheManager(Object... dependencies) {
        super(dependencies);
    }
}

final class AdRequestProcessor extends Node {
    AdRequestProcessor(Object... dependencies) {
        super(dependencies);
    }
}

final class ViewabilityConfig extends Node {
    ViewabilityConfig(Object... dependencies) {
        super(dependencies);
    }
}

final class BuilderFactory extends Node {
    BuilderFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RecursiveRendererFactory extends Node {
    RecursiveRendererFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SettingsReader extends Node {
    SettingsReader(Object... dependencies) {
        super(dependencies);
    }
}

final class AppFactory extends Node {
    AppFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdResponseFactory extends Node {
    AdResponseFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RendererFactory extends Node {
    RendererFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdRequestTimer extends Node {
    AdRequestTimer(Object... dependencies) {
        super(dependencies);
    }
}

final class AppContextProvider extends Node {
    AppContextProvider(Object... dependencies) {
        super(dependencies);
    }
}

final class NetworkAdapterFactory extends Node {
    NetworkAdapterFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class StoreFactory extends Node {
    StoreFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class LoaderProviderFactory extends Node {
    LoaderProviderFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class LoaderOptionsFactory extends Node {
    LoaderOptionsFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class EmptyTokens extends Node {
    EmptyTokens(Object... dependencies) {
        super(dependencies);
    }
}

final class ResponseOptions extends Node {
    ResponseOptions(Object... dependencies) {
        super(dependencies);
    }
}

final class ImpressionReporterFactory extends Node {
    ImpressionReporterFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdRequestComponent extends Node {
    AdRequestComponent(Object... dependencies) {
        super(dependencies);
    }
}

final class LoaderClientFactory extends Node {
    LoaderClientFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ImpressionConfig extends Node {
    ImpressionConfig(Object... dependencies) {
        super(dependencies);
    }
}

final class ResponseKeysFactory extends Node {
    ResponseKeysFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class NetworkListenerBundle extends Node {
    NetworkListenerBundle(Object... dependencies) {
        super(dependencies);
    }
}

final class SettingsTimer extends Node {
    SettingsTimer(Object... dependencies) {
        super(dependencies);
    }
}

final class NetworkUsage extends Node {
    NetworkUsage(Object... dependencies) {
        super(dependencies);
    }
}

final class CookieAction extends Node {
    CookieAction(Object... dependencies) {
        super(dependencies);
    }
}

final class OptionsSource extends Node {
    OptionsSource(Object... dependencies) {
        super(dependencies);
    }
}

final class BridgeSet extends Node {
    BridgeSet(Object... dependencies) {
        super(dependencies);
    }
}

final class DispatcherFactory extends Node {
    DispatcherFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class LoaderBinding extends Node {
    LoaderBinding(Object... dependencies) {
        super(dependencies);
    }
}

final class CacheQuery extends Node {
    CacheQuery(Object... dependencies) {
        super(dependencies);
    }
}

final class SettingsListener extends Node {
    SettingsListener(Object... dependencies) {
        super(dependencies);
    }
}

final class RequestQueue extends Node {
    RequestQueue(Object... dependencies) {
        super(dependencies);
    }
}

final class AdConfigSource extends Node {
    AdConfigSource(Object... dependencies) {
        super(dependencies);
    }
}

final class RequestSourceFactory extends Node {
    RequestSourceFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SettingsClient extends Node {
    SettingsClient(Object... dependencies) {
        super(dependencies);
    }
}

final class ComponentBundle extends Node {
    ComponentBundle(Object... dependencies) {
        super(dependencies);
    }
}

final class FirstPartyConfigFactory extends Node {
    FirstPartyConfigFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SchedulerFactory extends Node {
    SchedulerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ImpressionFactory extends Node {
    ImpressionFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdRequestLoader extends Node {
    AdRequestLoader(Object... dependencies) {
        super(dependencies);
    }
}

final class AdLoaderFactory extends Node {
    AdLoaderFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class KeysFactory extends Node {
    KeysFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RendererSelector extends Node {
    RendererSelector(Object... dependencies) {
        super(dependencies);
    }
}

final class ResponseHandlerFactory extends Node {
    ResponseHandlerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class QueueFactory extends Node {
    QueueFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class PlatformFactory extends Node {
    PlatformFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SessionFactory extends Node {
    SessionFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class FetchFactory extends Node {
    FetchFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class CallbackFactory extends Node {
    CallbackFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SignalsDefaults extends Node {
    static final SignalsDefaults factory = new SignalsDefaults();

    static final SignalsDefaults instance = new SignalsDefaults();

    SignalsDefaults(Object... dependencies) {
        super(dependencies);
    }
}

final class SignalType extends Node {
    static final SignalType SIGNALS = new SignalType();

    static final SignalType RENDERER = new SignalType();

    SignalType(Object... dependencies) {
        super(dependencies);
    }
}

final class ExecutionFactory extends Node {
    ExecutionFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class CookieFactory extends Node {
    CookieFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class IntentFactory extends Node {
    IntentFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class EnvironmentFactory extends Node {
    EnvironmentFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class DeviceSignalFactory extends Node {
    DeviceSignalFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class UploadFactory extends Node {
    UploadFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ScheduleFactory extends Node {
    ScheduleFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class PolicyFactory extends Node {
    PolicyFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ExtrasFactory extends Node {
    ExtrasFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class CookieDataSource extends Node {
    CookieDataSource(Object... dependencies) {
        super(dependencies);
    }
}

final class DelegateFactory extends Node {
    DelegateFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class MetadataFactory extends Node {
    MetadataFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SignalSetFactory extends Node {
    SignalSetFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ConfigFactory extends Node {
    ConfigFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class WebAdFactory extends Node {
    WebAdFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class WaterfallFactory extends Node {
    WaterfallFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class PipelineFactory extends Node {
    PipelineFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class KeyFactory extends Node {
    KeyFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class CollectorFactory extends Node {
    CollectorFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class HandlerFactory extends Node {
    HandlerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class HeaderFactory extends Node {
    HeaderFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class NativeAdFactory extends Node {
    NativeAdFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class GestureFactory extends Node {
    GestureFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class OutputFactory extends Node {
    OutputFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ActionFactory extends Node {
    ActionFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ContextFactory extends Node {
    ContextFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class TimingFactory extends Node {
    TimingFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class HostFactory extends Node {
    HostFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RequestInfoFactory extends Node {
    RequestInfoFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class InterceptorFactory extends Node {
    InterceptorFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RendererChainFactory extends Node {
    RendererChainFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RankingFactory extends Node {
    RankingFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class WorkerFactory extends Node {
    WorkerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ViewFactory extends Node {
    ViewFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ResolverFactory extends Node {
    ResolverFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SignalMapFactory extends Node {
    SignalMapFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RegistrationFactory extends Node {
    RegistrationFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class TopicsFactory extends Node {
    TopicsFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RendererSignalFactory extends Node {
    RendererSignalFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class JsonFactory extends Node {
    JsonFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class GeneratorFactory extends Node {
    GeneratorFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class StateFactory extends Node {
    StateFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class BidFactory extends Node {
    BidFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class InfoFactory extends Node {
    InfoFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class TransportFactory extends Node {
    TransportFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SignalRegistryFactory extends Node {
    SignalRegistryFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class WaterfallClientFactory extends Node {
    WaterfallClientFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdSession extends Node {
    AdSession(Object... dependencies) {
        super(dependencies);
    }
}

final class SignalCollectorFactory extends Node {
    SignalCollectorFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class FilterFactory extends Node {
    FilterFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SignalSource extends Node {
    SignalSource(Object... dependencies) {
        super(dependencies);
    }
}

final class OverlayFactory extends Node {
    OverlayFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class QueryFactory extends Node {
    QueryFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class TargetFactory extends Node {
    TargetFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class OptionsFactory extends Node {
    OptionsFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class CollectionTaskFactory extends Node {
    CollectionTaskFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SessionConfig extends Node {
    SessionConfig(Object... dependencies) {
        super(dependencies);
    }
}

final class TransformFactory extends Node {
    TransformFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdapterRegistryFactory extends Node {
    AdapterRegistryFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class LabelFactory extends Node {
    LabelFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class KindFactory extends Node {
    KindFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AttributionFactory extends Node {
    AttributionFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class BundleFactory extends Node {
    BundleFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class UpdateFactory extends Node {
    UpdateFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SessionModule extends Node {
    SessionModule(Object... dependencies) {
        super(dependencies);
    }
}

final class ConsentConfigFactory extends Node {
    ConsentConfigFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class InspectorFactory extends Node {
    InspectorFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class TimeoutFactory extends Node {
    TimeoutFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ReporterFactory extends Node {
    ReporterFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class FallbackFactory extends Node {
    FallbackFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class MessageFactory extends Node {
    MessageFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class EngineFactory extends Node {
    EngineFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class FlagsFactory extends Node {
    FlagsFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class PlatformDataStore extends Node {
    PlatformDataStore(Object... dependencies) {
        super(dependencies);
    }
}

final class EnvironmentValueFactory extends Node {
    EnvironmentValueFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class GatewayFactory extends Node {
    GatewayFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SubmissionFactory extends Node {
    SubmissionFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AppEventHandlerFactory extends Node {
    AppEventHandlerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class OrderFactory extends Node {
    OrderFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ConnectivityFactory extends Node {
    ConnectivityFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class EnvironmentKeyFactory extends Node {
    EnvironmentKeyFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class CacheFactory extends Node {
    CacheFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class HistoryFactory extends Node {
    HistoryFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SelectorFactory extends Node {
    SelectorFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class MessageHandlerFactory extends Node {
    MessageHandlerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class StreamFactory extends Node {
    StreamFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RendererDefaults extends Node {
    static final RendererDefaults factory = new RendererDefaults();

    static final RendererDefaults privacyConsentFactory = new RendererDefaults();

    static final RendererDefaults instance = new RendererDefaults();

    static final RendererDefaults consentInstance = new RendererDefaults();

    RendererDefaults(Object... dependencies) {
        super(dependencies);
    }
}

final class ContentFactory extends Node {
    ContentFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class IdentifierFactory extends Node {
    IdentifierFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ArbiterFactory extends Node {
    ArbiterFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class TopicsClientFactory extends Node {
    TopicsClientFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ExchangeFactory extends Node {
    ExchangeFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class BridgeFactory extends Node {
    BridgeFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class TrackerFactory extends Node {
    TrackerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class BrowserSettingFactory extends Node {
    BrowserSettingFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AuctionFactory extends Node {
    AuctionFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ClockSource extends Node {
    ClockSource(Object... dependencies) {
        super(dependencies);
    }
}

final class RtbRendererFactory extends Node {
    RtbRendererFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ResponseFactory extends Node {
    ResponseFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class EdgeDataSource extends Node {
    EdgeDataSource(Object... dependencies) {
        super(dependencies);
    }
}

final class JobFactory extends Node {
    JobFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class UriFactory extends Node {
    UriFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class LoadTrackerFactory extends Node {
    LoadTrackerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class TestModeFactory extends Node {
    TestModeFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class EventFactory extends Node {
    EventFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class EventHandlerFactory extends Node {
    EventHandlerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class HttpFactory extends Node {
    HttpFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class CollectionFactory extends Node {
    CollectionFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SlotLayoutFactory extends Node {
    SlotLayoutFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class DeviceStateFactory extends Node {
    DeviceStateFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class WarmupFactory extends Node {
    WarmupFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class InputBridgeFactory extends Node {
    InputBridgeFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdModule extends Node {
    AdModule(Object... dependencies) {
        super(dependencies);
    }
}

final class LauncherFactory extends Node {
    LauncherFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ViewBindingFactory extends Node {
    ViewBindingFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class EnvironmentFlagsFactory extends Node {
    EnvironmentFlagsFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdLoaderComponentFactory extends Node {
    AdLoaderComponentFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RequestSignalsFactory extends Node {
    RequestSignalsFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class EventDispatcherFactory extends Node {
    EventDispatcherFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class TopicsRequestFactory extends Node {
    TopicsRequestFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class EnvironmentSource extends Node {
    EnvironmentSource(Object... dependencies) {
        super(dependencies);
    }
}

final class AdPresenterFactory extends Node {
    AdPresenterFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class LocaleInfoFactory extends Node {
    LocaleInfoFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SlotFactory extends Node {
    SlotFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdStateFactory extends Node {
    AdStateFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdLoader extends Node {
    AdLoader(Object... dependencies) {
        super(dependencies);
    }
}

final class NetworkListenerFactory extends Node {
    NetworkListenerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class LifecycleFactory extends Node {
    LifecycleFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdFactory extends Node {
    AdFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class BridgeSupportFactory extends Node {
    BridgeSupportFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class PageLoaderFactory extends Node {
    PageLoaderFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdSlotSourceFactory extends Node {
    AdSlotSourceFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RenderHelperFactory extends Node {
    RenderHelperFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class CookieStoreFactory extends Node {
    CookieStoreFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ViewBinderFactory extends Node {
    ViewBinderFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SignalsModuleFactory extends Node {
    SignalsModuleFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class FirstPartyAdapterFactory extends Node {
    FirstPartyAdapterFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ViewAdComponent extends Node {
    ViewAdComponent(Object... dependencies) {
        super(dependencies);
    }
}

final class EventRegistry extends Node {
    EventRegistry(Object... dependencies) {
        super(dependencies);
    }
}

final class CookieSetterFactory extends Node {
    CookieSetterFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SourceDelegateFactory extends Node {
    SourceDelegateFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ViewSetFactory extends Node {
    ViewSetFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ConsentHelperFactory extends Node {
    ConsentHelperFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class WorkerProviderFactory extends Node {
    WorkerProviderFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ViewManagerFactory extends Node {
    ViewManagerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class DeviceTrackerFactory extends Node {
    DeviceTrackerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class InputGestureFactory extends Node {
    InputGestureFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class InputTrackerFactory extends Node {
    InputTrackerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class CacheEntryFactory extends Node {
    CacheEntryFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ContextHolderFactory extends Node {
    ContextHolderFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class StorageFactory extends Node {
    StorageFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class InputScheduleFactory extends Node {
    InputScheduleFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class InputHandlerFactory extends Node {
    InputHandlerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RendererRegistryFactory extends Node {
    RendererRegistryFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class InputObserverFactory extends Node {
    InputObserverFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class InputMonitorFactory extends Node {
    InputMonitorFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SourceListenerFactory extends Node {
    SourceListenerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AssetRequestFactory extends Node {
    AssetRequestFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ViewTrackerFactory extends Node {
    ViewTrackerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class InputQueueFactory extends Node {
    InputQueueFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class EventRegistryFactory extends Node {
    EventRegistryFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SlotHolderFactory extends Node {
    SlotHolderFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ConsentSignalsFactory extends Node {
    ConsentSignalsFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class BundleSource extends Node {
    BundleSource(Object... dependencies) {
        super(dependencies);
    }
}

final class DeviceInfoFactory extends Node {
    DeviceInfoFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class FirstPartyEntryFactory extends Node {
    FirstPartyEntryFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RendererSelectorFactory extends Node {
    RendererSelectorFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AssetFactory extends Node {
    AssetFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdPipelineFactory extends Node {
    AdPipelineFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AppContextFactory extends Node {
    AppContextFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class InspectorGestureFactory extends Node {
    InspectorGestureFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class FirstPartyViewFactory extends Node {
    FirstPartyViewFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class LocaleStateFactory extends Node {
    LocaleStateFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class NativeModule extends Node {
    NativeModule(Object... dependencies) {
        super(dependencies);
    }
}

final class SlotPipelineFactory extends Node {
    SlotPipelineFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class PipelineStage extends Node {
    static final PipelineStage SIGNALS = new PipelineStage();

    static final PipelineStage RENDERER = new PipelineStage();

    PipelineStage(Object... dependencies) {
        super(dependencies);
    }
}

final class NetworkSignalsFactory extends Node {
    NetworkSignalsFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class LoaderFactory extends Node {
    LoaderFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AppContext extends Node {
    AppContext(Object... dependencies) {
        super(dependencies);
    }
}

final class SourceCallbackFactory extends Node {
    SourceCallbackFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class TokenHolderFactory extends Node {
    TokenHolderFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class EnvironmentInfoFactory extends Node {
    EnvironmentInfoFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ViewStateFactory extends Node {
    ViewStateFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class LocaleSignalsFactory extends Node {
    LocaleSignalsFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class UiSource extends Node {
    UiSource(Object... dependencies) {
        super(dependencies);
    }
}

final class PreferencesFactory extends Node {
    PreferencesFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class InputSource extends Node {
    InputSource(Object... dependencies) {
        super(dependencies);
    }
}

final class BuildSignalsFactory extends Node {
    BuildSignalsFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ConnectionFactory extends Node {
    ConnectionFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RequestRouterFactory extends Node {
    RequestRouterFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class NetworkUtilFactory extends Node {
    NetworkUtilFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ColorHandlerFactory extends Node {
    ColorHandlerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AppSource extends Node {
    AppSource(Object... dependencies) {
        super(dependencies);
    }
}

final class BannerFactory extends Node {
    BannerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class PanelFactory extends Node {
    PanelFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class FirstPartyLoaderFactory extends Node {
    FirstPartyLoaderFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class NetworkStateFactory extends Node {
    NetworkStateFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ConsentStateFactory extends Node {
    ConsentStateFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class HelperFactory extends Node {
    HelperFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SenderFactory extends Node {
    SenderFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ListenerSetFactory extends Node {
    ListenerSetFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class InputKeyFactory extends Node {
    InputKeyFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SizeHandlerFactory extends Node {
    SizeHandlerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class BridgeBundleFactory extends Node {
    BridgeBundleFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RtbAdapterFactory extends Node {
    RtbAdapterFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SignalsFactory extends Node {
    SignalsFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class InputConfigFactory extends Node {
    InputConfigFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class NativeAdComponent extends Node {
    NativeAdComponent(Object... dependencies) {
        super(dependencies);
    }
}

final class DefaultListenerFactory extends Node {
    DefaultListenerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RendererEntryFactory extends Node {
    RendererEntryFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AudioFactory extends Node {
    AudioFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class SlotSizeFactory extends Node {
    SlotSizeFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class BrowserSetterFactory extends Node {
    BrowserSetterFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AppInfoFactory extends Node {
    AppInfoFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class FrameManagerFactory extends Node {
    FrameManagerFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class TelemetrySource extends Node {
    TelemetrySource(Object... dependencies) {
        super(dependencies);
    }
}

final class DeviceSignalsFactory extends Node {
    DeviceSignalsFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ListenerIndexFactory extends Node {
    ListenerIndexFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdSlotFactory extends Node {
    AdSlotFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class PageFactory extends Node {
    PageFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class ConsentFactory extends Node {
    ConsentFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RenderTemplateFactory extends Node {
    RenderTemplateFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class EventHolderFactory extends Node {
    EventHolderFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class RequestDispatcherFactory extends Node {
    RequestDispatcherFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class EnvironmentGateFactory extends Node {
    EnvironmentGateFactory(Object... dependencies) {
        super(dependencies);
    }
}

final class AdEventFactory extends Node {
    AdEventFactory(Object... dependencies) {
        super(dependencies);
    }
}
