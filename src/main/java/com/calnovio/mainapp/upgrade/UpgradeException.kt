package com.calnovio.mainapp.upgrade

/**
 * code 1: the download failed; code 2: the downloaded file failed verification.
 */
class UpgradeException(val code: Int) : Exception("upgrade failed, code $code")
