/*
 * Field-less payload posted to refresh_message_list; only its arrival matters.
 */
package com.app.base.push

class RefreshSignal
