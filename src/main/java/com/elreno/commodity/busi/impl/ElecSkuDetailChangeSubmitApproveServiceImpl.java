/*
 * Starts one approval workflow for each SKU in a change request and records an approval-log row
 * for each one it starts. It first checks that a user id and a non-empty SKU list are present. It
 * then looks up the user once and loops over the SKUs. For each SKU it calls the workflow start
 * service and inserts a log row only when the start returns "0000". Any failure after validation,
 * including a non-"0000" start, ends the whole call with one generic BusinessException. The
 * success response is built only after every SKU has been started and logged.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.ElecSkuDetailChangeSubmitApproveService;
import com.elreno.commodity.busi.bo.ElecSkuChangeApproveReqBO;
import com.elreno.commodity.busi.bo.ElecSkuChangeApproveRsqBO;
import com.elreno.commodity.constant.Constant;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdBusiService;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdRspBO;
import com.elreno.workflow.bo.BpmStartReqBO;
import com.elreno.workflow.bo.BpmStartRspBO;
import com.elreno.workflow.busin.service.BpmStartBusinService;
import com.ohaotian.commodity.common.exception.BusinessException;
import com.ohaotian.commodity.dao.ElecSkuApproveLogMapper;
import com.ohaotian.commodity.dao.po.ElecSkuApproveLogPO;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Description：电子超市商品变更启动工作流服务
 */
public class ElecSkuDetailChangeSubmitApproveServiceImpl implements ElecSkuDetailChangeSubmitApproveService {


    private static final Logger logger = LoggerFactory
            .getLogger(ElecSkuDetailChangeSubmitApproveServiceImpl.class);
    /**
     * Read once when the instance is created, so a later change to the logger level does not
     * affect this flag.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    @Autowired
    private SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService;

    @Autowired
    private BpmStartBusinService bpmStartBusinService;

    @Autowired
    private ElecSkuApproveLogMapper elecSkuApproveLogMapper;
    @Override
    public ElecSkuChangeApproveRsqBO submitSkuDetailApprove(ElecSkuChangeApproveReqBO elecSkuChangeApproveReqBO) {
        // The guard means the request's toString is built only when debug output is on.
        if (isDebugEnabled) {
            logger.debug("电子超市下架或恢复上架服务入参:" + elecSkuChangeApproveReqBO.toString());
        }
        //校验
        if (elecSkuChangeApproveReqBO.getUserId()==null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "用户信息必填");
        }
        if (elecSkuChangeApproveReqBO.getSkuIds()==null||elecSkuChangeApproveReqBO.getSkuIds().size()==0) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "参数【skuIds】必填");
        }
        //出参
        ElecSkuChangeApproveRsqBO rspBO =new ElecSkuChangeApproveRsqBO();
        // Everything inside this block ends in the catch below, so the user lookup, each workflow
        // start and each log insert fail the same way.
        try {
            //查询用户信息
            SelectUserInfoByUserIdReqBO selectUserInfoByUserIdReqBO =new SelectUserInfoByUserIdReqBO();
            selectUserInfoByUserIdReqBO.setUserId(elecSkuChangeApproveReqBO.getUserId());
            // The user is looked up once and reused for every SKU. The applyer, the starting user
            // and the userId process variable all come from this result rather than from the
            // request.
            SelectUserInfoByUserIdRspBO selectUserInfoByUserIdRspBO= selectUserInfoByUserIdBusiService.selectUserInfoByUserId(selectUserInfoByUserIdReqBO);
            // SKUs are handled in list order. If the third SKU fails, this method does not undo
            // the workflows already started and logged for the first two.
            for(Long skuId:elecSkuChangeApproveReqBO.getSkuIds()){
                //启动入参
                BpmStartReqBO bpmStartReqBO = new BpmStartReqBO();
                bpmStartReqBO.setBusinessTitle("电子超市商品变更启动工作流");
                bpmStartReqBO.setBusinessType("1000132");
                // The business id is the SKU id as a decimal string; for example, 1024L becomes
                // "1024".
                bpmStartReqBO.setBusinessId(String.valueOf(skuId));
                bpmStartReqBO.setDetailUrl("电子超市商品变更启动工作流商品审核");
                bpmStartReqBO.setApplyerId(selectUserInfoByUserIdRspBO.getUserId());
                bpmStartReqBO.setStartFlag("1");
                bpmStartReqBO.setUserId(selectUserInfoByUserIdRspBO.getUserId());
                // These variables go to the started process: the SKU, the request's supplier id
                // and the looked-up user id.
                Map<String, Object> variables = new HashMap<String, Object>();
                variables.put("skuId",skuId);
                variables.put("supplierId", elecSkuChangeApproveReqBO.getSupplierId());
                variables.put("userId",selectUserInfoByUserIdRspBO.getUserId());
                bpmStartReqBO.setVariables(variables);
                BpmStartRspBO bpmStart = bpmStartBusinService.bpmStart(bpmStartReqBO);
                // A response code of "0000" counts as success. Any other code is logged with its
                // description and thrown, which aborts the remaining SKUs.
                if ("0000".equals(bpmStart.getRespCode())) {
                    logger.error("启动工作流完成");
                    if ("0000".equals(bpmStart.getRespCode())) {
                        logger.error("启动工作流完成");
                        // 组装日志信息
                        ElecSkuApproveLogPO elecSkuApproveLogPO = new ElecSkuApproveLogPO();
                        elecSkuApproveLogPO.setSupplierId(elecSkuChangeApproveReqBO.getSupplierId());
                        elecSkuApproveLogPO.setSkuId(skuId);
                        // The approver is taken from the request's userName, while createLoginId
                        // holds the request's userId.
                        elecSkuApproveLogPO.setApprover(elecSkuChangeApproveReqBO.getUserName());
                        elecSkuApproveLogPO.setApproveType(0);
                        elecSkuApproveLogPO.setCreateTime(new Date());
                        elecSkuApproveLogPO.setIsDelete(Constant.IS_DELETE);
                        elecSkuApproveLogPO.setCreateLoginId(elecSkuChangeApproveReqBO.getUserId());
                        elecSkuApproveLogPO.setAttachment(elecSkuChangeApproveReqBO.getAttachment());
                        elecSkuApproveLogPO.setOperateContent(elecSkuChangeApproveReqBO.getOperateContent());
                        elecSkuApproveLogMapper.insert(elecSkuApproveLogPO);

                    } else {
                        logger.info("电子超市商品启动工作流个性化服务" + bpmStart.getRespDesc());
                        throw new Exception(bpmStart.getRespDesc());
                    }

                } else {
                    logger.info("电子超市商品启动工作流个性化服务" + bpmStart.getRespDesc());
                    throw new Exception(bpmStart.getRespDesc());
                }
            }
        } catch (Exception e) {
            logger.error("电子超市商品变更启动工作流个性化服务出错", e);
            // The original cause is kept only in the log above; callers get a null code and a
            // fixed message.
            throw new BusinessException(null,"电子超市商品变更启动工作流个性化服务出错");
        }
        // Reached only after every SKU's workflow start returned "0000".
        rspBO.setRespDesc("成功");
        rspBO.setRespCode("0000");
        return rspBO;
    }

}
