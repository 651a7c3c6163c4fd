// Stand-in: the workflow engine's start request.
package com.elreno.workflow.bo;

import java.util.Map;

import lombok.Data;

@Data
public class BpmStartReqBO {
    private String businessTitle;
    private String businessType;
    private String businessId;
    private String detailUrl;
    private String startFlag;
    private Long applyerId;
    private Long userId;
    private Map<String, Object> variables;
}
