package app.optin

interface OptInActivityInjector
