package fftlib

/**
 * An immutable complex number re + im·i, with the arithmetic the FFT needs.
 */
data class Complex(val re: Double, val im: Double) {

    operator fun plus(other: Complex): Complex = Complex(re + other.re, im + other.im)

    operator fun minus(other: Complex): Complex = Complex(re - other.re, im - other.im)

    operator fun times(other: Complex): Complex =
        Complex(re * other.re - im * other.im, re * other.im + im * other.re)
}
