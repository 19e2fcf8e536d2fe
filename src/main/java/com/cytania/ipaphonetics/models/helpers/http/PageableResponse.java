/*
 * One page of results of type T with totals and page position; Lombok adds accessors and a
 * builder.
 */
package com.cytania.ipaphonetics.models.helpers.http;

import java.io.Serializable;
import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class PageableResponse<T> implements Serializable {

    private int totalPages;
    private long totalItems;
    private int pageIndex;
    private int pageSize;
    private List<T> data;
}
