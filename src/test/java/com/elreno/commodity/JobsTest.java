/*
 * Checks the approval submission, the change batch and the task mapper against the database in the
 * Spring context. Before each test the @Sql statements empty the four tables and seed change rows
 * 1 and 2 for supplier 9, only row 1 with a message time. The workflow engine bean records each
 * start request, so a test clears that list first and reads it afterwards. Results are compared as
 * strings built by select, which joins each row's columns in id order.
 */
package com.elreno.commodity;

import com.elreno.commodity.busi.*;
import com.elreno.commodity.busi.bo.*;
import com.elreno.commodity.po.ElecSkuChangeApprTaskPO;
import com.elreno.workflow.bo.*;
import com.elreno.workflow.busin.service.BpmStartBusinService;
import com.gd.commodity.busi.bo.agreement.ElecSkuChangeApprTaskReqBO;
import com.gd.commodity.dao.ElecSkuChangeApprTaskMapper;
import com.ohaotian.commodity.common.exception.BusinessException;
import com.ohaotian.plugin.db.Page;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.util.ReflectionTestUtils;

import static com.elreno.commodity.Example.*;
import static org.junit.Assert.*;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Sql(statements = {"DELETE FROM x_ext_sku_change", "DELETE FROM x_ext_sku_change_his", "DELETE FROM elec_sku_change_appr_task",
        "DELETE FROM elec_sku_approve_log",
        "INSERT INTO x_ext_sku_change (id, ext_sku_id, supplier_id, msg_get_id, msg_get_type, sku_pool_state, msg_get_time)"
                + " VALUES (1, 501, 9, 601, 3, 5, '2026-01-02 03:04:05'), (2, 502, 9, 602, 3, 5, NULL)"})
public class JobsTest {

    @Autowired private ElecSkuDetailChangeSubmitApproveService approveService;
    @Autowired private BpmStartBusinService bpmStartBusinService;
    @Autowired private ModityXExtSkuChangeService modityService;
    @Autowired private ElecSkuChangeApprTaskMapper taskMapper;
    @Autowired private DataSource dataSource;

    // SKUs passed as 1025 then 1024 start workflows in that order, each with the SKU as business
    // id, type 1000132, user 7 as applier and user, and variables of supplier, user and SKU; each
    // also gets a log row with approve type 0 and delete flag 0.
    @Test
    public void submitStartsOneWorkflowPerSkuInListOrder() {
        // The context is shared across tests, so the recorded list can still hold earlier
        // requests.
        bpmStartBusinService.getRequests().clear();
        assertEquals("ElecSkuChangeApproveRsqBO(respCode=0000, respDesc=成功)",
                approveService.submitSkuDetailApprove(approveReq(7L, 1025L, 1024L)).toString());
        assertEquals("[1025 1000132 7 7 {supplierId=3, userId=7, skuId=1025}, 1024 1000132 7 7 {supplierId=3, userId=7, skuId=1024}]",
                bpmStartBusinService.getRequests().stream().map(r -> r.getBusinessId() + " " + r.getBusinessType() + " "
                        + r.getApplyerId() + " " + r.getUserId() + " " + r.getVariables()).collect(Collectors.toList()).toString());
        assertEquals("[1025,3,7,0,0, 1024,3,7,0,0]",
                select("sku_id, supplier_id, create_login_id, approve_type, is_delete", "elec_sku_approve_log"));
    }

    // A null user id is rejected first and an empty SKU list next; an engine answering with no
    // code makes the service throw with a null message code.
    @Test
    public void submitRejectsMissingParametersAndRefusedWorkflow() {
        assertRejected(approveReq(null, 1L), "RSP_CODE_PARA_NOT_NULL 用户信息必填");
        assertRejected(approveReq(7L), "RSP_CODE_PARA_NOT_NULL 参数【skuIds】必填");
        // Swaps the service's private engine field for one that returns an empty response.
        ReflectionTestUtils.setField(approveService, "bpmStartBusinService", new BpmStartBusinService() {
            @Override
            public BpmStartRspBO bpmStart(BpmStartReqBO reqBO) {
                return new BpmStartRspBO();
            }
        });
        try {
            assertRejected(approveReq(7L, 1L), "null 电子超市商品变更启动工作流个性化服务出错");
        } finally {
            // Restoring in finally keeps the recording engine in place for later tests even when
            // the assertion fails.
            ReflectionTestUtils.setField(approveService, "bpmStartBusinService", bpmStartBusinService);
        }
    }

    // Row 1, sent as abolished, leaves the table and appears in history with the seeded supplier,
    // message and pool values plus ext state 1, handle state 1 and delete flag 1; row 2 stays with
    // handle state 2.
    @Test
    public void modityMovesAbolishedRowsToHistoryAndKeepsTheOthers() {
        assertTrue(modityService.modityXExtSkuChange(modityReq(row(1L, 501L, 1), row(2L, 502L, 2))).getSuccess());
        assertEquals("[2,502,2]", select("id, ext_sku_id, ext_sku_handle_state", "x_ext_sku_change"));
        assertEquals("[501,9,601,3,5,1,1,1,2026-01-02 03:04:05]", select("ext_sku_id, supplier_id, msg_get_id, msg_get_type,"
                + " sku_pool_state, ext_sku_state, ext_sku_handle_state, is_delete, msg_get_time", "x_ext_sku_change_his"));
    }

    // Row 3 has no stored row, so the call throws; row 2 still shows its new handle state 2, so
    // the update made before the failure stays, and history remains empty.
    @Test
    public void modityFailsOnAbolishedRowWithNoStoredRowAfterTheUpdate() {
        assertThrows(RuntimeException.class, () -> modityService.modityXExtSkuChange(modityReq(row(2L, 502L, 2), row(3L, 502L, 1))));
        assertEquals("[1,501, 2,502,2]", select("id, ext_sku_id, ext_sku_handle_state", "x_ext_sku_change"));
        assertEquals("[]", select("id", "x_ext_sku_change_his"));
    }

    @Test
    public void taskMapperRecordsUpdatesAndReadsTasks() {
        ElecSkuChangeApprTaskPO oldest = task(11L, 1L, "N1", 1);
        // Insert fills the generated id into the object, which is read below.
        assertEquals(1, taskMapper.insert(oldest));
        assertEquals(1, taskMapper.insertSelective(task(11L, 1L, null, 2)));
        taskMapper.insert(task(12L, 1L, "N3", 3));
        taskMapper.insert(task(11L, 2L, "N4", 4));
        Long id = oldest.getElecSkuChangeApprTaskId();
        oldest.setSkuName(null);
        oldest.setApproveStatus(1);
        // The null name is skipped by the selective update, so the stored name stays N1 while the
        // status becomes 1.
        assertEquals(1, taskMapper.updateByPrimaryKeySelective(oldest));
        ElecSkuChangeApprTaskPO stored = taskMapper.selectElecSkuByElecSkuId(id, 1L, 11L);
        assertEquals("C1 N1 1", stored.getSkuCode() + " " + stored.getSkuName() + " " + stored.getApproveStatus());
        // The task belongs to supplier 1, so asking with supplier 2 finds nothing.
        assertNull(taskMapper.selectElecSkuByElecSkuId(id, 2L, 11L));
        // The supplier-2 task C4 is left out; the others come oldest first.
        assertEquals("[C1, C2, C3]", codes(taskMapper.qryElecSkuChangeApprTaskBySkuIdsAndSupplierId(Arrays.asList(11L, 12L), 1L)));
        // Newest first: C2 before C1, leaving out C3 of SKU 12 and C4 of supplier 2.
        assertEquals("[C2, C1]", codes(taskMapper.qrySkuOfApprovalBOBySkuIdAndTaskId(11L, 1L)));
        // Only C2 is still at status 0; C1 was set to 1 above.
        assertEquals(1, taskMapper.selectByStatus(11L, 1L));
        Page<ElecSkuChangeApprTaskReqBO> page = new Page<>();
        page.setPageNo(2);
        page.setPageSize(2);
        ElecSkuChangeApprTaskReqBO reqBO = new ElecSkuChangeApprTaskReqBO();
        reqBO.setSupplierId(1L);
        // Supplier 1's three tasks sorted newest first are C3, C2, C1; page 2 of size 2 skips two
        // and leaves C1.
        assertEquals("[C1]", codes(taskMapper.qryElecSkuChangeApprTaskByPage(page, reqBO)));
    }

    private void assertRejected(ElecSkuChangeApproveReqBO reqBO, String codeAndMessage) {
        BusinessException e = assertThrows(BusinessException.class, () -> approveService.submitSkuDetailApprove(reqBO));
        // A null message code prints as "null", which the refused-workflow case expects.
        assertEquals(codeAndMessage, e.getMsgCode() + " " + e.getMessage());
    }

    private String select(String columns, String table) {
        return new JdbcTemplate(dataSource).queryForList(
                "SELECT CONCAT_WS(',', " + columns + ") FROM " + table + " ORDER BY id", String.class).toString();
    }

    private static String codes(List<? extends ElecSkuChangeApprTaskPO> tasks) {
        // Keeps the list's order, so the assertions also check the sort order of each query.
        return tasks.stream().map(ElecSkuChangeApprTaskPO::getSkuCode).collect(Collectors.toList()).toString();
    }
}
