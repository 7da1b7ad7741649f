// Stand-in for Hilt's generated injector interfaces.
package app.onboarding

interface OnboardingActivityInjector
