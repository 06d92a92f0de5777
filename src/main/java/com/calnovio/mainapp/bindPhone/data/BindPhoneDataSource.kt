/*
 * Interface with no members, so implementers need to provide nothing.
 */
package com.calnovio.mainapp.bindPhone.data

interface BindPhoneDataSource
