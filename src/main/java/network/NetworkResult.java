package network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A class holding the result of a network response including data, headers, headers list,
 * and a flag indicating whether the response was not modified.
 */
public final class NetworkResult {
    /**
     * The response body.
     */
    public final byte[] data;

    /**
     * The response headers as a map.
     */
    public final Map headers;

    /**
     * The response headers as an unmodifiable list.
     */
    public final List headerList;

    /**
     * A flag indicating whether the response was not modified.
     */
    public final boolean notModified;

    /**
     * Constructor for a response with headers as a list.
     *
     * @param statusCode Not used.
     * @param data The response body.
     * @param notModified True if the response was not modified.
     * @param networkTimeMs Not used.
     * @param headerList The response headers as a list.
     */
    public NetworkResult(int statusCode, byte[] data, boolean notModified, long networkTimeMs, List headerList) {
        // The map keeps the last value for names that differ only by case, while the list keeps
        // every header.
        this(data, toHeaderMap(headerList), headerList, notModified);
    }

    /**
     * Constructor for a response with headers as a map.
     *
     * @param data The response body.
     * @param headers The response headers as a map.
     */
    public NetworkResult(byte[] data, Map headers) {
        // Results built from a map are never marked notModified. The list follows the map's
        // iteration order.
        this(data, headers, toHeaderList(headers), false);
    }

    /**
     * Main constructor handling all parameters.
     *
     * @param data The response body.
     * @param headers The response headers as a map.
     * @param headerList The response headers as a list.
     * @param notModified True if the response was not modified.
     */
    public NetworkResult(byte[] data, Map headers, List headerList, boolean notModified) {
        this.data = data;
        this.headers = headers;
        // A null list stays null instead of becoming empty.
        if (headerList == null) {
            this.headerList = null;
        } else {
            // The wrapper is a view, so later changes to the passed list still show through it.
            this.headerList = Collections.unmodifiableList(headerList);
        }
        this.notModified = notModified;
    }

    /**
     * Converts a list of headers to a case-insensitive map.
     */
    private static Map toHeaderMap(List headerList) {
        if (headerList == null) return null;
        // Empty input gives an immutable empty map rather than a case-insensitive one.
        if (headerList.isEmpty()) return Collections.emptyMap();
        // Keys are compared ignoring case. On a clash the first spelling stays as the key and the
        // later value replaces the earlier one.
        TreeMap map = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        Iterator it = headerList.iterator();
        while (it.hasNext()) {
            Header header = (Header) it.next();
            map.put(header.name, header.value);
        }
        return map;
    }

    /**
     * Converts a map of headers to a list.
     */
    private static List toHeaderList(Map headerMap) {
        if (headerMap == null) return null;
        if (headerMap.isEmpty()) return Collections.emptyList();
        ArrayList arrayList = new ArrayList(headerMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) headerMap.entrySet()) {
            // Keys and values must be Strings, or the cast fails.
            arrayList.add(new Header((String) entry.getKey(), (String) entry.getValue()));
        }
        return arrayList;
    }
}
