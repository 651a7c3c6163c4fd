// Stand-in: the user centre's answer.
package com.elreno.user.userInfo.busi.bo;

import lombok.Data;

@Data
public class SelectUserInfoByUserIdRspBO {
    private Long userId;
}
