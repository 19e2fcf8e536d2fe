/*
 * Lombok @Data holder pairing request headers with query parameters, generating accessors, equals,
 * hashCode and toString; the no-argument constructor leaves both maps empty and mutable.
 */
package com.cytania.ipaphonetics.helpers;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

@Data
public class HttpHeadersAndParams {
    private Map<String, String> headers = new HashMap();
    private Map<String, String> params;

    public HttpHeadersAndParams(Map<String, String> headers, Map<String, String> params) {
        this.headers = headers;
        this.params = params;
    }

    public HttpHeadersAndParams() {
        this.params = new HashMap();
    }
}
