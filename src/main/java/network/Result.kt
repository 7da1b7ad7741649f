package network

/** What ApiService's calls return: kotlin.Result's surface (onSuccess, onFailure, fold, getOrNull...). */
typealias Result<T> = kotlin.Result<T>
