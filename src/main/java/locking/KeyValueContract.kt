/*
 * A marker interface over key and value types; it declares no members.
 */
package locking

public interface KeyValueContract<K, V>
