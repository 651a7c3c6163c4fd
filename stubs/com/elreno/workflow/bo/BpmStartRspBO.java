// Stand-in: the workflow engine's answer.
package com.elreno.workflow.bo;

import lombok.Data;

@Data
public class BpmStartRspBO {
    private String respCode;
    private String respDesc;
}
