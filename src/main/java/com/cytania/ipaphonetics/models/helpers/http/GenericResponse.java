package com.cytania.ipaphonetics.models.helpers.http;

import lombok.Data;

/**
 * A plain reply of the backend: a status code and a message. Lombok generates getters, setters and
 * toString, which is what gets logged.
 */
@Data
public class GenericResponse {
    private int code;
    /**
     * A null message is printed as message=null by the generated toString.
     */
    private String message;
}
