// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): graph nodes, providers that hand on what they were given (a cached one
// computes once), and the builders of provider sets and maps.
package app.ads;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A node built from its dependencies; it provides itself. */
class Node implements ValueProvider {
    final Object[] dependencies;

    Node(Object... dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        return this;
    }
}

/** Hands on the instance it was given. */
class InstanceProvider implements ValueProvider {
    final Object instance;

    InstanceProvider(Object instance) {
        this.instance = instance;
    }

    static InstanceProvider of(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceProvider(instance);
    }

    static InstanceProvider ofNullable(Object instance) {
        return new InstanceProvider(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}

final class ConstantProvider extends InstanceProvider {
    private ConstantProvider(Object instance) {
        super(instance);
    }

    static ConstantProvider of(Object instance) {
        return new ConstantProvider(InstanceProvider.of(instance).instance);
    }

    static ConstantProvider ofNullable(Object instance) {
        return new ConstantProvider(instance);
    }
}

/** Asks its source once, on the first get, and hands that value on ever after. */
class CachedProvider extends InstanceProvider {
    private final Object source;
    private boolean computed;
    private Object value;

    CachedProvider(Object source) {
        super(null);
        this.source = source;
    }

    static CachedProvider of(Object source) {
        return source instanceof CachedProvider ? (CachedProvider) source : new CachedProvider(source);
    }

    @Override
    public synchronized Object get() {
        if (!computed) {
            value = source instanceof ValueProvider ? ((ValueProvider) source).get() : source;
            computed = true;
        }
        return value;
    }
}

final class SingleCachedProvider {
    private SingleCachedProvider() {
    }

    static CachedProvider of(Object source) {
        return CachedProvider.of(source);
    }
}

final class CachedProviders {
    private CachedProviders() {
    }

    static CachedProvider of(Object source) {
        return CachedProvider.of(source);
    }
}

final class ScopedProvider {
    private ScopedProvider() {
    }

    static CachedProvider scoped(Object source) {
        return CachedProvider.of(source);
    }
}

final class LazyProvider {
    private LazyProvider() {
    }

    static CachedProvider lazy(Object source) {
        return CachedProvider.of(source);
    }
}

final class LazyProviders {
    private LazyProviders() {
    }

    static CachedProvider of(Object source) {
        return CachedProvider.of(source);
    }
}

/** A set of providers: single entries and whole collections. */
class ProviderSet extends Node {
    static final int sizeHint = 0;
    final List<Object> singles;
    final List<Object> collections;

    ProviderSet(List singles, List collections) {
        this.singles = singles;
        this.collections = collections;
    }

    static ProviderSetBuilder builder(int singles, int collections) {
        return new ProviderSetBuilder(singles, collections);
    }
}

final class ProviderSetBuilder {
    private final List<Object> singles;
    private final List<Object> collections;

    ProviderSetBuilder(int singles, int collections) {
        this.singles = new ArrayList<>(singles);
        this.collections = new ArrayList<>(collections);
    }

    ProviderSetBuilder add(Object provider) {
        singles.add(provider);
        return this;
    }

    ProviderSetBuilder addAll(Object provider) {
        collections.add(provider);
        return this;
    }

    ProviderSetBuilder addCollection(Object provider) {
        collections.add(provider);
        return this;
    }

    ProviderSet build() {
        return new ProviderSet(singles, collections);
    }
}

/** Providers by key. */
class ProviderMap extends Node {
    static final int sizeHint = 0;
    final Map<Object, Object> entries;

    ProviderMap(Map<Object, Object> entries) {
        this.entries = entries;
    }

    static ProviderMapBuilder builder(int size) {
        return new ProviderMapBuilder(size);
    }
}

class ProviderMapBuilder {
    final Map<Object, Object> entries;

    ProviderMapBuilder(int size) {
        entries = new LinkedHashMap<>(Math.max(size, 1) * 2);
    }

    ProviderMapBuilder put(Object key, Object provider) {
        entries.put(key, provider);
        return this;
    }

    ProviderMapBuilder putEntry(Object key, Object provider) {
        return put(key, provider);
    }

    ProviderMapBuilder putFactory(Object key, Object provider) {
        return put(key, provider);
    }

    ProviderMap build() {
        return new ProviderMap(entries);
    }
}

final class ProviderMapFactory extends ProviderMap {
    ProviderMapFactory(Map<Object, Object> entries) {
        super(entries);
    }

    static ProviderMapFactoryBuilder builder() {
        return new ProviderMapFactoryBuilder();
    }
}

final class ProviderMapFactoryBuilder extends ProviderMapBuilder {
    ProviderMapFactoryBuilder() {
        super(0);
    }

    @Override
    ProviderMapFactory build() {
        return new ProviderMapFactory(entries);
    }
}

/** Providers by key, each asked only when its value is needed. */
class LazyProviderMap extends ProviderMap {
    LazyProviderMap(Map<Object, Object> entries) {
        super(entries);
    }

    static LazyProviderMapBuilder builder() {
        return new LazyProviderMapBuilder();
    }
}

class LazyMapBuilder extends ProviderMapBuilder {
    LazyMapBuilder() {
        super(0);
    }

    @Override
    LazyProviderMap build() {
        return new LazyProviderMap(entries);
    }
}

final class LazyProviderMapBuilder extends LazyMapBuilder {
}
