/*
 * Empty marker type; PushManager holds an UmengPushManager through it.
 */
package com.app.base.push

interface PushClient
