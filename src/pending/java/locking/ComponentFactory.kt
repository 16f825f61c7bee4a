/*
 * Declares factory methods for storage components. Stores and caches take no arguments; the others
 * are built from a producer, source, supplier or context function, and createPipeline also takes a
 * key and a priority object.
 */
package locking

import storage.StorageContext

interface ComponentFactory
{
	fun createStore (): StorageComponents.Store

	fun createCache (): StorageComponents.Cache

	fun createFlow (producer: (Any?) -> Any?): StorageComponents.Flow

	fun createScope (context: () -> Any?): Scope

	fun createSession (context: () -> Any?): StorageComponents.Session

	fun createChannel (source: (Any?) -> Any?): StorageComponents.Channel

	fun createPipeline (source: DoubleTransformAlt, context: StorageContext.Key, priority: AnalyticsPreferencesUpdater): Pipeline

	fun createBuffer (supplier: () -> Any?): StorageComponents.Buffer
}
