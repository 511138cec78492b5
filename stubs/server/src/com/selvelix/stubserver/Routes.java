// Stand-in for the app's back end (stubs/server): the route table. It is read at start-up, by
// reflection, from the retrofit2.http annotations of the app's API interfaces (ApiService,
// FlowApiService, EnoucenterApiService, BaseApiService), loaded by name so that the server has no
// compile-time tie to the app. Each route keeps its path pattern, its query names and the element
// type of the reply, which the generic store operations use to shape their answer.
package com.selvelix.stubserver;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Routes {

    /** The interfaces whose calls the server answers. */
    public static final String[] API = {
        "com.selvelix.erp.ApiService",
        "com.selvelix.erp.FlowApiService",
        "com.selvelix.erp.EnoucenterApiService",
        "com.selvelix.lib_base.BaseApiService",
    };

    private static final Set<String> VERBS = Set.of("GET", "POST", "PUT", "DELETE", "PATCH");

    /** One annotated call: "{name}" segments are placeholders. */
    public record Route(String api, String call, String method, String path, String[] segs,
                        String envelope, String element, Set<String> queries, boolean body, Set<String> fields) {
        boolean placeholder(int i) { return segs[i].startsWith("{"); }
        String name(int i) { return segs[i].substring(1, segs[i].length() - 1); }
        /** True when the reply's data items are plain values (ids, strings) rather than records. */
        boolean scalar() {
            return Set.of("java.lang.String", "java.lang.Long", "java.lang.Integer", "long", "int").contains(element);
        }
        int literals() {
            int n = 0;
            for (String s : segs) if (!s.startsWith("{")) n++;
            return n;
        }
    }

    private final List<Route> all = new ArrayList<>();
    private final Map<String, Integer> counts = new LinkedHashMap<>();

    Routes(ClassLoader loader, String... interfaces) {
        for (String name : interfaces) {
            Class<?> api;
            try {
                api = Class.forName(name, false, loader);
            } catch (ClassNotFoundException e) {
                counts.put(name, 0);
                continue;
            }
            int n = 0;
            for (Method m : api.getMethods()) {
                Route r = read(api.getSimpleName(), m);
                if (r != null) { all.add(r); n++; }
            }
            counts.put(name, n);
        }
    }

    /** Routes registered per interface (0 when the interface is not on the class path). */
    public Map<String, Integer> counts() { return counts; }

    public List<Route> all() { return all; }

    /** The most specific route (most literal segments) whose pattern fits the request. */
    Route match(String method, List<String> segs) {
        Route best = null;
        for (Route r : all) {
            if (r.segs == null || !r.method.equals(method) || r.segs.length != segs.size()) continue;
            boolean ok = true;
            for (int i = 0; i < segs.size() && ok; i++) ok = r.placeholder(i) || r.segs[i].equals(segs.get(i));
            if (ok && (best == null || r.literals() > best.literals())) best = r;
        }
        return best;
    }

    private static Route read(String api, Method m) {
        String method = null, path = null;
        for (Annotation a : m.getAnnotations()) {
            String type = a.annotationType().getName();
            String simple = a.annotationType().getSimpleName();
            if (type.startsWith("retrofit2.http.") && VERBS.contains(simple)) {
                method = simple;
                path = value(a);
            }
        }
        if (method == null) return null;
        Set<String> queries = new LinkedHashSet<>();
        boolean body = false;
        for (Annotation[] param : m.getParameterAnnotations()) {
            for (Annotation a : param) {
                String simple = a.annotationType().getSimpleName();
                if (simple.equals("Query")) queries.add(value(a));
                if (simple.equals("QueryMap")) queries.add("*");
                if (simple.equals("Body")) body = true;
            }
        }
        // Observable<Envelope<Element>>, or Observable<Element> for plain JSON files.
        Type inner = arg(m.getGenericReturnType());
        String envelope = "plain", element = name(inner);
        Type el = inner;
        if (inner instanceof ParameterizedType p) {
            envelope = ((Class<?>) p.getRawType()).getSimpleName();
            el = arg(p);
            element = name(el);
        }
        // The element's field names, so that replies can be given the flat fields a DTO reads.
        Set<String> fields = new LinkedHashSet<>();
        for (Class<?> k = el instanceof Class<?> c ? c : null; k != null && k != Object.class; k = k.getSuperclass()) {
            for (java.lang.reflect.Field f : k.getDeclaredFields()) if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) fields.add(f.getName());
        }
        String[] segs = path == null || path.isEmpty() ? null : path.replaceAll("^/+", "").split("/");
        return new Route(api, m.getName(), method, path, segs, envelope, element, queries, body, fields);
    }

    private static Type arg(Type t) {
        Type a = t instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : t;
        return a instanceof WildcardType w ? w.getUpperBounds()[0] : a;
    }

    private static String name(Type t) {
        if (t instanceof ParameterizedType p) t = p.getRawType();
        return t instanceof Class<?> c ? c.getName() : t.getTypeName();
    }

    private static String value(Annotation a) {
        try {
            return (String) a.annotationType().getMethod("value").invoke(a);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
