// Stand-in for the workflow engine: runs no process, keeps each request in order and answers "0000".
package com.elreno.workflow.busin.service;

import com.elreno.workflow.bo.BpmStartReqBO;
import com.elreno.workflow.bo.BpmStartRspBO;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

public class BpmStartBusinService {

    @Getter
    private final List<BpmStartReqBO> requests = new ArrayList<>();

    public BpmStartRspBO bpmStart(BpmStartReqBO reqBO) {
        requests.add(reqBO);
        BpmStartRspBO rspBO = new BpmStartRspBO();
        rspBO.setRespCode("0000");
        return rspBO;
    }
}
