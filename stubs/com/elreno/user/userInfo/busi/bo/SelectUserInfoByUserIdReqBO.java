// Stand-in: the user centre's request.
package com.elreno.user.userInfo.busi.bo;

import lombok.Data;

@Data
public class SelectUserInfoByUserIdReqBO {
    private Long userId;
}
