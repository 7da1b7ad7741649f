package network

class RetryPolicy
