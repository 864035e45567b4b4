/*
 * Names each user step or failure point that comment states can report.
 */
package com.cylano.official.data.model

enum class CommentAction {
    SEND_COMMENT, SEND_REPLY, SEND_LIKE, SEND_REPORT, GET_REPLIES, GET_COMMENTS, SORT_COMMENTS, LOAD_MORE, USER_ERROR
}
