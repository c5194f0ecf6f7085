/* Stand-in for EasyHttp's body types: POST bodies are JSON. */
package com.hjq.http.model;

public enum BodyType {
    JSON
}
