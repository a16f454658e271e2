package com.brivetor.lib_common.bean.req;

/**
 * Base of the page-setting and list requests; HttpClient adds the common fields (project, item,
 * userId, md5) to every request body.
 */
public class BaseRequest {
}
