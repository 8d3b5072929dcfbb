package com.torledor.go.common.mvp.model;

/**
 * Marker of the model side of a contract.
 */
public interface IModel {
}
