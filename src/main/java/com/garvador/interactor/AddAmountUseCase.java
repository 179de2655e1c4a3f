package com.garvador.interactor;

import io.reactivex.Observable;

import com.garvador.domain.Amount;
import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import javax.inject.Inject;

public class AddAmountUseCase extends UseCase<Void, AddAmountUseCase.AddAmountParams> {

    private final TransactionRepository repository;

    @Inject
    public AddAmountUseCase(ThreadExecutor executor, SchedulerProvider scheduler, TransactionRepository repository) {
        super(executor, scheduler);
        this.repository = repository;
    }

    /**
     * The wrapped Amount is private, so only code in this file reads it.
     */
    public static class AddAmountParams {
        private final Amount amount;

        public AddAmountParams(Amount amount) {
            this.amount = amount;
        }

        /**
         * Wraps a single amount with id fixed at 1; any double, including zero or negative, is
         * accepted unchanged.
         */
        public static AddAmountParams create(double amount) {
            Amount amountObj = new Amount();
            amountObj.id = 1;
            amountObj.amount = amount;
            return new AddAmountParams(amountObj);
        }
    }

    /**
     * The wrapped Amount goes straight to updateIncome with no validation here.
     */
    @Override
    Observable<Void> buildUseCaseObservable(AddAmountParams params) {
        return repository.updateIncome(params.amount);
    }
}
