package app.terms

interface TermsAccessActivityInjector
