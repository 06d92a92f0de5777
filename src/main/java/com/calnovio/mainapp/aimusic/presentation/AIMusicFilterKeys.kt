package com.calnovio.mainapp.aimusic.presentation

/**
 * Top-level vars: any code can reassign these filter keys.
 */
var mostNewKey: String = "most_new"
var mineKey: String = "mine"
