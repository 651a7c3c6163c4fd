// Stand-in for the paging plugin's page: page number (from 1) and size.
package com.ohaotian.plugin.db;

import lombok.Data;

@Data
public class Page<T> {
    private int pageNo = 1;
    private int pageSize;
}
