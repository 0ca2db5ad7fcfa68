package com.solmelio.gansu.common.network.client.source;

/**
 * A source of repository data, looked up by type.
 */
public interface DataSource {
}
