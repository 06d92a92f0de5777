package com.calnovio.lib.collect.model;

import java.io.Serializable;

/**
 * Base of the collect library's data models: they are serializable so they can be passed in
 * bundles and kept in storage. It declares no fields, so the Room entity built on it adds no
 * columns.
 */
public class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
